package com.elvatra.lifepyramid.service;

import android.content.Intent;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.Fragment.GetMoneyFragment;
import com.elvatra.lifepyramid.Fragment.PayMoneyFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.technician.BillActivity;
import com.elvatra.lifepyramid.activity.user.technician.CustomerEvaluationActivity;
import com.elvatra.lifepyramid.activity.user.technician.EditBankCardActivity;
import com.elvatra.lifepyramid.activity.user.technician.MyBankCardActivity;
import com.elvatra.lifepyramid.activity.user.technician.WithdrawDepositActivity;
import com.elvatra.lifepyramid.entity.PayEntity;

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
        ActivityController<MyBankCardActivity> controller = Robolectric.buildActivity(MyBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBankCardActivity.class).putExtra("type", "1")).setup();
        MyBankCardActivity cards = controller.get();
        XRecyclerEntityView list = list(cards);
        rows(list, 1);
        assertShows(row(list, 0), "李康 尾号1234");

        Shadows.shadowOf(cards).clickMenuItem(R.id.titlebar_share);
        EditBankCardActivity edit = follow(cards, EditBankCardActivity.class);
        type(edit, R.id.name, "李康");
        type(edit, R.id.num, "6222 0202 0000 5678");
        edit.findViewById(R.id.btn_right).performClick();
        waitForToast("添加成功");
        assertTrue(edit.isFinishing());
        assertEquals(1, where("banks", "uid", "2", "bank_num", "6222020200005678").size());

        controller.pause().resume();
        rows(list, 2);
        assertShows(row(list, 1), "李康 尾号5678");
    }

    /** The card form refuses empty fields itself, and a wrong card number with the server's word; nothing is kept. */
    @Test
    public void cardFormRefusesEmptyOrWrongNumber() {
        login(EXPERT);
        EditBankCardActivity edit = open(EditBankCardActivity.class, null);
        type(edit, R.id.name, "李康");
        edit.findViewById(R.id.btn_right).performClick();
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.num, "1234");
        edit.findViewById(R.id.btn_right).performClick();
        waitForToast("请输入正确的银行卡号");
        assertFalse(edit.isFinishing());
        assertEquals(1, server.table("banks").size());
    }

    /** The bill shows the balance, the income and the expense; 提现 carries the balance to the withdrawal. */
    @Test
    public void billShowsBalanceIncomeAndExpense() {
        login(EXPERT);
        BillActivity bill = open(BillActivity.class, null);
        waitForText(bill, "￥520.00");
        List<?> income = rows(list(bill, GetMoneyFragment.class), 2);
        assertEquals("服务收入：全身推拿", ((PayEntity) income.get(0)).getMsg());
        assertEquals("+128.00", text(row(list(bill, GetMoneyFragment.class), 0), R.id.price));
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
        WithdrawDepositActivity withdraw = open(WithdrawDepositActivity.class, new Intent().putExtra("money", "520.00"));
        assertEquals("520.00", text(withdraw, R.id.price));
        pickCard(withdraw);
        int before = where("credits", "uid", "2", "type", "2").size();
        type(withdraw, R.id.price, "100");
        withdraw.findViewById(R.id.btn_right).performClick();
        waitForToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
        assertEquals("420.00", byId("users", "2").path("money").asText());
        List<com.fasterxml.jackson.databind.node.ObjectNode> out = where("credits", "uid", "2", "type", "2");
        assertEquals(before + 1, out.size());
        assertEquals("100.00", out.get(out.size() - 1).path("credits").asText());
    }

    /** More than the balance is refused, and the balance stays. */
    @Test
    public void withdrawMoreThanTheBalanceIsRefused() {
        login(EXPERT);
        WithdrawDepositActivity withdraw = open(WithdrawDepositActivity.class, new Intent().putExtra("money", "520.00"));
        pickCard(withdraw);
        type(withdraw, R.id.price, "600");
        withdraw.findViewById(R.id.btn_right).performClick();
        waitForToast("余额不足");
        assertFalse(withdraw.isFinishing());
        assertEquals("520.00", byId("users", "2").path("money").asText());
    }

    /** 客户评价 lists what customers said of the technician's services. */
    @Test
    public void customerCommentsAreListed() {
        login(EXPERT);
        CustomerEvaluationActivity comments = open(CustomerEvaluationActivity.class, null);
        XRecyclerEntityView list = list(comments);
        rows(list, 2);
        String shown = texts(row(list, 0)) + texts(row(list, 1));
        assertTrue(shown, shown.contains("张小明") && shown.contains("手法专业，做完很舒服")
                && shown.contains("赵医生") && shown.contains("准时上门，服务周到"));
    }

    /** 银行卡 opens the card list as a picker; the tapped card comes back to the form. */
    private void pickCard(WithdrawDepositActivity withdraw) {
        withdraw.findViewById(R.id.yhk).performClick();
        Intent intent = started(withdraw, MyBankCardActivity.class);
        assertEquals("2", intent.getStringExtra("type"));
        MyBankCardActivity cards = open(MyBankCardActivity.class, intent);
        rows(list(cards), 1);
        row(list(cards), 0).performClick();
        assertTrue(cards.isFinishing());
        assertEquals("储蓄卡", text(withdraw, R.id.bank));
    }
}
