/*
 * Exercises the technician's money screens under Robolectric against the test server: adding a
 * bank card, the card form's checks, the bill with its income and expense tabs, withdrawals, and
 * the list of customers' comments. Each test logs in as EXPERT, and balance changes are read back
 * from users row 2, seeded at 520.00. MyBankCardActivity plays two roles chosen by its type extra:
 * a plain list at 1 and a card picker at 2, which pickCard uses for both withdrawal tests.
 */
package com.elvatra.lifepyramid.service;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.Fragment.GetMoneyFragment;
import com.elvatra.lifepyramid.Fragment.PayMoneyFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.technician.BillActivity;
import com.elvatra.lifepyramid.activity.user.technician.CustomerEvaluationActivity;
import com.elvatra.lifepyramid.activity.user.technician.EditBankCardActivity;
import com.elvatra.lifepyramid.activity.user.technician.MyBankCardActivity;
import com.elvatra.lifepyramid.activity.user.technician.WithdrawDepositActivity;
import com.elvatra.lifepyramid.entity.EvaluationEntity;
import com.elvatra.lifepyramid.entity.PayEntity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The technician's money: bank cards, the bill, withdrawals; and the customers' comments. */
public class TechnicianMoneyTest extends ServiceTestBase {

    /** 添加 opens the card form; the new card is kept and shows in the list on return. */
    @Test
    public void addedCardIsKeptAndListed() {
        login(EXPERT);
        // It is built through a controller so the same activity can be paused and resumed later to
        // reload its list; type 1 opens it as a plain list.
        ActivityController<MyBankCardActivity> controller = Robolectric.buildActivity(MyBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBankCardActivity.class).putExtra("type", "1")).setup();
        MyBankCardActivity cards = controller.get();
        XRecyclerEntityView list = list(cards);
        rows(list, 1);
        // The seeded card shows its holder and the last four digits of its number.
        assertShows(row(list, 0), "李康 尾号1234");

        Shadows.shadowOf(cards).clickMenuItem(R.id.titlebar_share);
        EditBankCardActivity edit = follow(cards, EditBankCardActivity.class);
        type(edit, R.id.name, "李康");
        // The number is typed with spaces and stored without them, as the where() lookup below
        // checks.
        type(edit, R.id.num, "6222 0202 0000 5678");
        edit.findViewById(R.id.btn_right).performClick();
        waitForToast("添加成功");
        assertTrue(edit.isFinishing());
        assertEquals(1, where("banks", "uid", "2", "bank_num", "6222020200005678").size());

        // Pausing and resuming makes the list load again, now with the new card second.
        controller.pause().resume();
        rows(list, 2);
        assertShows(row(list, 1), "李康 尾号5678");
    }

    /** Empty fields are refused, a wrong card number with the server's word; nothing is kept. */
    @Test
    public void cardFormRefusesEmptyOrWrongNumber() {
        login(EXPERT);
        EditBankCardActivity edit = open(EditBankCardActivity.class, null);
        type(edit, R.id.name, "李康");
        // With the number empty, the form refuses at once, before any request, so the latest toast
        // is read without waiting.
        edit.findViewById(R.id.btn_right).performClick();
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.num, "1234");
        // A number of the wrong form is refused by the server, hence the wait for its toast.
        edit.findViewById(R.id.btn_right).performClick();
        waitForToast("请输入正确的银行卡号");
        assertFalse(edit.isFinishing());
        // The banks table still holds only the seeded card.
        assertEquals(1, server.table("banks").size());
    }

    /** The bill shows the balance, the income and the expense; 提现 carries the balance to the withdrawal. */
    @Test
    public void billShowsBalanceIncomeAndExpense() {
        login(EXPERT);
        BillActivity bill = open(BillActivity.class, null);
        // The balance shows with a ￥ sign, while the withdrawal extra later carries it as 520.00
        // without one.
        waitForText(bill, "￥520.00");
        List<?> income = rows(list(bill, GetMoneyFragment.class), 2);
        // The income tab holds two entries, the first being the 128.00 income from 全身推拿.
        assertEquals("服务收入：全身推拿", ((PayEntity) income.get(0)).getMsg());
        assertEquals("+128.00", text(row(list(bill, GetMoneyFragment.class), 0), R.id.price));
        // The expense tab holds an earlier 100.00 withdrawal to the seeded card.
        XRecyclerEntityView expense = list(bill, PayMoneyFragment.class);
        rows(expense, 1);
        assertEquals("-100.00", text(row(expense, 0), R.id.price));
        assertShows(row(expense, 0), "提现到李康 尾号1234");

        bill.findViewById(R.id.btn_right).performClick();
        assertEquals("520.00", started(bill, WithdrawDepositActivity.class).getStringExtra("money"));
    }

    /** A withdrawal to a card picked from the list takes the amount off the balance. */
    @Test
    public void withdrawToAPickedCard() {
        login(EXPERT);
        // The passed balance first fills the amount field, which the test then overwrites with the
        // amount to withdraw.
        WithdrawDepositActivity withdraw = open(WithdrawDepositActivity.class, new Intent().putExtra("money", "520.00"));
        assertEquals("520.00", text(withdraw, R.id.price));
        pickCard(withdraw);
        type(withdraw, R.id.price, "100");
        withdraw.findViewById(R.id.btn_right).performClick();
        waitForToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
        // 520.00 minus the 100 withdrawn leaves 420.00 in users row 2.
        assertEquals("420.00", byId("users", "2").path("money").asText());
        // The newest credits row records the withdrawal: uid 2, type 2, 100.00.
        JsonNode credit = server.table("credits").get(server.table("credits").size() - 1);
        assertEquals("2|2|100.00", fields((ObjectNode) credit, "uid", "type", "credits"));
    }

    /** More than the balance is refused, and the balance stays. */
    @Test
    public void withdrawMoreThanTheBalanceIsRefused() {
        login(EXPERT);
        WithdrawDepositActivity withdraw = open(WithdrawDepositActivity.class, new Intent().putExtra("money", "520.00"));
        pickCard(withdraw);
        // 600 is above the 520.00 balance, so the server refuses and the form stays open.
        type(withdraw, R.id.price, "600");
        withdraw.findViewById(R.id.btn_right).performClick();
        waitForToast("余额不足");
        assertFalse(withdraw.isFinishing());
        assertEquals("520.00", byId("users", "2").path("money").asText());
    }

    /** 银行卡 opens the card list as a picker; the tapped card comes back to the form. */
    private void pickCard(WithdrawDepositActivity withdraw) {
        withdraw.findViewById(R.id.yhk).performClick();
        Intent intent = started(withdraw, MyBankCardActivity.class);
        // type 2 opens the card list as a picker rather than the plain list the card test uses.
        assertEquals("2", intent.getStringExtra("type"));
        MyBankCardActivity cards = open(MyBankCardActivity.class, intent);
        rows(list(cards), 1);
        row(list(cards), 0).performClick();
        // Tapping a card finishes the picker, and the form shows the card's kind, 储蓄卡, without the
        // test handing a result back.
        assertTrue(cards.isFinishing());
        assertEquals("储蓄卡", text(withdraw, R.id.bank));
    }

    /** 客户评价 lists what customers said, each with its own stars, also in rows used again when scrolled. */
    @Test
    public void customerCommentsShowTheirOwnStars() {
        // Adds eight comments with key ids 10 to 17 and js_uid 2, their grades alternating 1 (even
        // i) and 5 (odd i); with the two seeded ones, the list holds ten.
        for (int i = 0; i < 8; i++) {
            server.table("evaluations").addObject().put("key_id", 10 + i).put("kind", "2").put("by_id", "1").put("js_uid", "2")
                    .put("uid", "1").put("grade", i % 2 == 0 ? "1" : "5").put("content", "评价" + i);
        }
        login(EXPERT);
        XRecyclerEntityView list = list(open(CustomerEvaluationActivity.class, null));
        List<?> rows = rows(list, 10);
        RecyclerView rv = list.getRecyclerView();
        rv.measure(0, 0);
        // A 300-pixel-tall list keeps only a few rows attached, so scrolling makes it bind
        // recycled rows to other comments.
        rv.layout(0, 0, 480, 300);
        String seen = "";
        for (int step = 0; step < 10; step++) {
            for (int c = 0; c < rv.getChildCount(); c++) {
                View row = rv.getChildAt(c);
                seen += texts(row);
                // The expected grade comes from the data row at the child's adapter position, not
                // from what the row shows.
                int grade = Integer.parseInt(((EvaluationEntity) rows.get(rv.getChildAdapterPosition(row))).getGrade());
                int[] stars = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
                for (int k = 0; k < 5; k++) {
                    int shown = Shadows.shadowOf(((ImageView) row.findViewById(stars[k])).getDrawable()).getCreatedFromResId();
                    // Star k+1 must show ic_sx when k is below the grade and ic_kx otherwise: for
                    // grade 1 only img1 is filled, for grade 5 all five are.
                    assertEquals("star " + (k + 1) + " of a grade " + grade, k < grade ? R.mipmap.ic_sx : R.mipmap.ic_kx, shown);
                }
            }
            rv.scrollBy(0, 150);
            // The layout after each 150-pixel scroll attaches and binds the rows that came into
            // view before the next step reads them.
            rv.layout(0, 0, 480, 300);
        }
        // The two seeded comments must have been seen together with their authors' names.
        assertTrue(seen, seen.contains("张小明\n手法专业，做完很舒服") && seen.contains("赵医生\n准时上门，服务周到"));
    }
}
