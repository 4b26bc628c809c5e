/*
 * Follows chat, contact lists, member details and prescriptions across screens, using the test
 * accounts MEMBER and EXPERT. Tests that need the chat client log in through enter, which goes
 * through the login screen and home so EMClient has a current user; the others use the base
 * class's login. Sent text is checked both on screen and in EMClient's stored conversation.
 * Prescription sends and deletes are checked against the server's "sent_recipes" and "recipes"
 * tables. find locates the chat screen's input and send button by type.
 */
package com.elvatra.lifepyramid.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.MainActivity;
import com.elvatra.lifepyramid.activity.deal.online.DoctorConsultationActivity;
import com.elvatra.lifepyramid.activity.interact.ChatActivity;
import com.elvatra.lifepyramid.activity.interact.DetailsActivity;
import com.elvatra.lifepyramid.activity.user.CustomerDetailsActivity;
import com.elvatra.lifepyramid.activity.user.JsFriendDetailsActivity;
import com.elvatra.lifepyramid.activity.user.JsMessageActivity;
import com.elvatra.lifepyramid.activity.user.LoginActivity;
import com.elvatra.lifepyramid.activity.user.MessageActivity;
import com.elvatra.lifepyramid.activity.user.MyMemberActivity;
import com.elvatra.lifepyramid.activity.user.PrescriptionDetailsActivity;
import com.elvatra.lifepyramid.activity.user.PrescriptionListActivity;
import com.elvatra.lifepyramid.activity.user.PrescriptionTemplateActivity;
import com.elvatra.lifepyramid.activity.user.PutMyMemberActivity;
import com.elvatra.lifepyramid.interact.ForumTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Messages and chat, the members of technicians and doctors, and the prescriptions a doctor sends. */
public class PeopleTest extends AccountTestBase {

    /** Logs in through the login screen and opens home, which logs the chat in and keeps the friends' names. */
    private MainActivity enter(String number) {
        // A null intent opens the login screen plainly; number and the shared PASSWORD are typed
        // into its two fields.
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(number);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(PASSWORD);
        login.findViewById(R.id.button).performClick();
        // Home is looked up only after the login screen finishes, and started asserts that
        // MainActivity is what it launched.
        waitFor(login::isFinishing);
        final MainActivity main = open(MainActivity.class, started(login, MainActivity.class));
        // The "name" preferences file gets entries only after home has stored the friends' names,
        // so this wait lets home's startup finish before the chat user is checked.
        waitFor(() -> !main.getSharedPreferences("name", 0).getAll().isEmpty());
        assertEquals(number, EMClient.getInstance().getCurrentUser());
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> cls) {
        // The search is depth-first in pre-order: the root is tested before its children, and the
        // children in index order, so the first match in layout order wins; it returns null when
        // nothing matches.
        if (cls.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String shown(Activity a, int id) {
        return texts(a.findViewById(id)).trim();
    }

    private void assertChat(Intent chat, String userId, String name) {
        assertEquals(userId, chat.getStringExtra("userId"));
        assertEquals(name, chat.getStringExtra("name"));
    }

    @Test
    public void aTextSentInTheChatShowsThereAndInTheConversations() {
        enter(MEMBER);
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("userId", EXPERT).putExtra("name", "李康"));
        View decor = chat.getWindow().getDecorView();
        // The chat title is expected to be the first text in the window, the name passed as the
        // "name" extra.
        assertTrue(texts(decor).startsWith("李康"));
        find(decor, EditText.class).setText("明天上午方便吗");
        // The first Button in layout order is taken to be the send button beside the first
        // EditText.
        find(decor, Button.class).performClick();
        waitForText(chat, "明天上午方便吗");
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation(EXPERT).getAllMessages();
        // The newest message in EMClient's conversation with EXPERT must be the text just sent.
        assertEquals("明天上午方便吗", sent.get(sent.size() - 1).getText());

        MessageActivity messages = open(MessageActivity.class, null);
        waitForText(messages, "明天上午方便吗");
        // The conversation row shows the name and the last message on consecutive lines.
        assertTrue(texts(messages.getWindow().getDecorView()).contains("李康\n明天上午方便吗"));
        ListView conversations = find(messages.getWindow().getDecorView(), ListView.class);
        conversations.performItemClick(null, 0, 0);
        // The conversation list starts the chat with the account number as both userId and name,
        // not with the display name.
        assertChat(started(messages, ChatActivity.class), EXPERT, EXPERT);
    }

    /** The doctor list's 在线咨询 leads through the details page to the chat with the customer-service account. */
    @Test
    public void onlineConsultationChatsWithCustomerService() {
        enter(MEMBER);
        DoctorConsultationActivity doctors = open(DoctorConsultationActivity.class, null);
        ForumTest.click(doctors, "在线咨询");
        DetailsActivity page = open(DetailsActivity.class, started(doctors, DetailsActivity.class));
        // A one-element array lets the lambda keep the intent it found.
        final Intent[] next = new Intent[1];
        // The details page sets the chat target asynchronously, so each retry clicks again and
        // takes the newly started intent until it carries a userId; started asserts that each
        // click did start a ChatActivity.
        waitFor(() -> {
            ForumTest.click(page, "在线咨询");
            next[0] = started(page, ChatActivity.class);
            return next[0].getStringExtra("userId") != null;
        });
        // The customer-service chat goes to account 13800000005 with the name 客服.
        assertChat(next[0], "13800000005", "客服");
        ChatActivity chat = open(ChatActivity.class, next[0]);
        find(chat.getWindow().getDecorView(), EditText.class).setText("请问怎么预约");
        find(chat.getWindow().getDecorView(), Button.class).performClick();
        waitForText(chat, "请问怎么预约");
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation("13800000005").getAllMessages();
        assertEquals("请问怎么预约", sent.get(sent.size() - 1).getText());
    }

    @Test
    public void theMembersFriendsTabOpensAFriendsDetails() {
        login(MEMBER);
        MessageActivity messages = open(MessageActivity.class, null);
        messages.findViewById(R.id.txl).performClick();
        // Tapping txl switches the pager to page 1, the friends tab.
        assertEquals(1, ((ViewPager) messages.findViewById(R.id.viewpager)).getCurrentItem());
        XRecyclerEntityView friends = rows(messages, 2);
        assertEquals("李康", texts(row(friends, 0)).trim());
        row(friends, 0).performClick();
        Intent details = started(messages, JsFriendDetailsActivity.class);
        // A member's friend details are expected to open with type "1" and friends_type "1"; the
        // technician's customer below uses "2" and "6".
        assertEquals("1", details.getStringExtra("type"));
        assertEquals("1", details.getStringExtra("friends_type"));
    }

    @Test
    public void theTechniciansCustomersTabOpensACustomersDetails() {
        login(EXPERT);
        // The technician's message screen is opened with user_status "2".
        JsMessageActivity messages = open(JsMessageActivity.class, new Intent().putExtra("user_status", "2"));
        messages.findViewById(R.id.txl).performClick();
        XRecyclerEntityView customers = rows(messages, 2);
        // Row 1 of the two customers is 王师傅, and that row is the one clicked.
        assertEquals("王师傅", texts(row(customers, 1)).trim());
        row(customers, 1).performClick();
        Intent details = started(messages, JsFriendDetailsActivity.class);
        assertEquals("2", details.getStringExtra("type"));
        assertEquals("6", details.getStringExtra("friends_type"));
    }

    @Test
    public void theDoctorsMemberListShowsAMembersDetailsAndLeadsToChat() {
        login(EXPERT);
        // The doctor's member list is opened with type "3" and must show one member.
        MyMemberActivity members = open(MyMemberActivity.class, new Intent().putExtra("type", "3"));
        XRecyclerEntityView list = rows(members, 1);
        row(list, 0).performClick();
        JsFriendDetailsActivity details = open(JsFriendDetailsActivity.class, started(members, JsFriendDetailsActivity.class));
        waitForText(details, "张小明");
        assertEquals(MEMBER, shown(details, R.id.username));
        assertEquals("男", shown(details, R.id.sex));
        assertEquals("30", shown(details, R.id.age));
        assertEquals("平和质", shown(details, R.id.tijian));
        // The ll_lt row on the details page starts the chat with that member's number and name.
        details.findViewById(R.id.ll_lt).performClick();
        assertChat(started(details, ChatActivity.class), MEMBER, "张小明");
    }

    @Test
    public void aDoctorsDetailsLeadToChat() {
        login(MEMBER);
        CustomerDetailsActivity doctor = open(CustomerDetailsActivity.class,
                new Intent().putExtra("id", "2").putExtra("type", "2"));
        waitForText(doctor, "赵医生");
        assertEquals("内科主治医师，擅长高血压、糖尿病管理", shown(doctor, R.id.info));
        assertEquals("13800000004", shown(doctor, R.id.mobile));
        doctor.findViewById(R.id.ll_lt).performClick();
        assertChat(started(doctor, ChatActivity.class), "13800000004", "赵医生");
    }

    /** From the doctor's templates to the list of the first category. */
    private PrescriptionListActivity firstCategory() {
        // The doctor's own templates are opened with type "3"; the member's received list below
        // uses type "1".
        PrescriptionTemplateActivity templates = open(PrescriptionTemplateActivity.class, new Intent().putExtra("type", "3"));
        View first = row(rows(templates, 2), 0);
        assertEquals("饮食处方", texts(first).trim());
        first.performClick();
        PrescriptionListActivity list = open(PrescriptionListActivity.class, started(templates, PrescriptionListActivity.class));
        assertEquals("饮食处方", list.getTitle().toString());
        return list;
    }

    /** The doctor sends a template to a member, who finds it, read-only, in 健康处方. */
    @Test
    public void aDoctorSendsAPrescriptionToAMember() {
        enter(EXPERT);
        PrescriptionListActivity list = firstCategory();
        // In a prescription row, rl opens the details page and sc deletes the entry.
        row(rows(list, 1), 0).findViewById(R.id.rl).performClick();
        PrescriptionDetailsActivity details = open(PrescriptionDetailsActivity.class, started(list, PrescriptionDetailsActivity.class));
        assertEquals("低盐饮食方案", shown(details, R.id.title));
        String content = shown(details, R.id.content);
        assertEquals("每日食盐不超过5克，多吃新鲜蔬果。", content);
        PutMyMemberActivity put = follow(details, R.id.btn_right, PutMyMemberActivity.class);
        View member = row(rows(put, 1), 0);
        assertEquals("张小明", texts(member).trim());
        member.performClick();
        // Confirming in the dialog closes the member picker at once, and the 发送成功 toast is awaited
        // after that.
        clickInDialog(R.id.sure);
        assertTrue(put.isFinishing());
        waitForToast("发送成功");
        JsonNode sent = server.table("sent_recipes").get(0);
        // One sent_recipes row is expected, with recipe_id "1", by_uid "1" and uid "2".
        assertEquals("1", sent.path("recipe_id").asText());
        assertEquals("1", sent.path("by_uid").asText());
        assertEquals("2", sent.path("uid").asText());
        List<EMMessage> chat = EMClient.getInstance().chatManager().getConversation(MEMBER).getAllMessages();
        // The send also posts the prescription text to the member's chat as the newest message.
        assertEquals(content, chat.get(chat.size() - 1).getText());

        // The member's 健康处方 holds what was sent, read-only; its delete removes the member's copy alone.
        enter(MEMBER);
        PrescriptionTemplateActivity mine = open(PrescriptionTemplateActivity.class, new Intent().putExtra("type", "1"));
        View category = row(rows(mine, 1), 0);
        assertEquals("饮食处方", texts(category).trim());
        category.performClick();
        PrescriptionListActivity received = open(PrescriptionListActivity.class, started(mine, PrescriptionListActivity.class));
        row(rows(received, 1), 0).findViewById(R.id.rl).performClick();
        PrescriptionDetailsActivity text = open(PrescriptionDetailsActivity.class, started(received, PrescriptionDetailsActivity.class));
        assertEquals(content, shown(text, R.id.content));
        // The member's details page shows no text on btn_right, so the received copy cannot be
        // sent on.
        assertEquals("", shown(text, R.id.btn_right));
        row(rows(received, 1), 0).findViewById(R.id.sc).performClick();
        waitForToast("删除成功");
        rows(received, 0);
        // Deleting the member's copy removes its sent_recipes row but leaves all 3 recipes in
        // place.
        assertEquals(0, server.table("sent_recipes").size());
        assertEquals(3, server.table("recipes").size());
    }

    @Test
    public void aDeletedPrescriptionLeavesTheList() {
        login(EXPERT);
        PrescriptionListActivity list = firstCategory();
        XRecyclerEntityView rows = rows(list, 1);
        row(rows, 0).findViewById(R.id.sc).performClick();
        waitForToast("删除成功");
        rows(list, 0);
        // After the doctor's delete, no remaining recipe may have key_id "1".
        for (JsonNode recipe : server.table("recipes")) {
            assertFalse("1".equals(recipe.path("key_id").asText()));
        }
    }

    /** A template deleted meanwhile is not sent: the doctor sees the server's answer, not 发送成功. */
    @Test
    public void aTemplateDeletedMeanwhileIsNotReportedSent() {
        enter(EXPERT);
        PrescriptionListActivity list = firstCategory();
        row(rows(list, 1), 0).findViewById(R.id.rl).performClick();
        PrescriptionDetailsActivity details = open(PrescriptionDetailsActivity.class, started(list, PrescriptionDetailsActivity.class));
        PutMyMemberActivity put = follow(details, R.id.btn_right, PutMyMemberActivity.class);
        View member = row(rows(put, 1), 0);
        // The template is removed on the server after the member list has loaded but before
        // confirming, so the send meets a missing template: the server answers 处方不存在 and no
        // sent_recipes row is written.
        server.table("recipes").remove(0);
        member.performClick();
        clickInDialog(R.id.sure);
        waitForToast("处方不存在");
        assertEquals(0, server.table("sent_recipes").size());
    }
}
