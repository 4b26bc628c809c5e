/*
 * Robolectric tests that drive the member forum screens against the base class's test server and
 * check both what the screens show and the rows that land in the server's tables. The static
 * helpers lay out the recycler list so rows can be tapped by adapter position, read the list
 * adapter's data, and take the newest row of a table. `post` opens a post's details and waits
 * until both of its requests have answered. `send` types a text, taps send and waits for the
 * toast. The tests follow the order a member would: log in, open a screen, wait for data, act,
 * then compare the server's tables.
 */
package com.elvatra.lifepyramid.interact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.ServerTestBase;
import com.elvatra.lifepyramid.activity.input.ReleaseActivity;
import com.elvatra.lifepyramid.activity.interact.MemberHomeActivity;
import com.elvatra.lifepyramid.activity.interact.MemberHomeDetailsActivity;
import com.elvatra.lifepyramid.adapter.UploadFileAdapter;
import com.elvatra.lifepyramid.entity.PostDetailEntity;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The 会员之家 forum (posts, comments, replies, publishing with pictures) and the service desk. */
public class ForumTest extends ServerTestBase {

    /**
     * Measures with a spec of 0 (unspecified) and lays the list out 4000 px tall, so the seeded
     * rows are bound and `findViewHolderForAdapterPosition` returns holders; without a layout it
     * finds no holder.
     */
    static RecyclerView rows(Activity activity) {
        RecyclerView rv = ((XRecyclerEntityView) activity.findViewById(R.id.mXRecyclerEntityView)).getRecyclerView();
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /**
     * The newest row of a server table; on an empty table the index is -1 and Jackson's `get`
     * returns null.
     */
    static JsonNode last(ArrayNode table) {
        return table.get(table.size() - 1);
    }

    MemberHomeDetailsActivity post(String id) {
        MemberHomeDetailsActivity details = open(MemberHomeDetailsActivity.class, new Intent().putExtra("id", id));
        // The first of the two texts to appear is the seeded comment.
        waitForText(details, "坚持就是胜利，加油！");
        // The header row comes with its own request: rows are tapped by position only after it.
        waitForText(details, "坚持每天快走一小时，三个月体重降了八斤，分享给大家！");
        return details;
    }

    /**
     * The adapter's data is raw, so the cast to the entity list is unchecked.
     */
    @SuppressWarnings("unchecked")
    static List<PostDetailEntity> comments(Activity activity) {
        return ((XRecyclerEntityView) activity.findViewById(R.id.mXRecyclerEntityView)).getXRecyclerViewAdapter().getData();
    }

    /**
     * Taps the first view whose text contains `text`; with no match, `get(0)` throws.
     */
    public static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Fills the input, taps send and waits for `answer` as a toast.
     */
    void send(MemberHomeDetailsActivity details, String text, String answer) {
        ((EditText) details.findViewById(R.id.ed_content)).setText(text);
        // Clears earlier toasts, so two sends in a row that both answer 回复成功 do not pass on the
        // first one's toast.
        org.robolectric.shadows.ShadowToast.reset();
        details.findViewById(R.id.btn_hf).performClick();
        waitForToast(answer);
    }

    /** The post list shows the newest post first, and a post opens its details. */
    @Test
    public void postListOpensAPost() {
        login(MEMBER);
        MemberHomeActivity home = open(MemberHomeActivity.class, null);
        waitFor(() -> ((XRecyclerEntityView) home.findViewById(R.id.mXRecyclerEntityView))
                .getXRecyclerViewAdapter().getData().size() == 3);
        waitForText(home, "今天给一位老人做了足疗，老人说腿脚轻松多了。");
        // Three posts, newest first, so the bottom row at position 2 is the oldest post, id 1.
        rows(home).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MemberHomeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    /** The details show the post, its comments and replies; a comment is posted and shown; an empty one is refused. */
    @Test
    public void commentIsPosted() {
        login(MEMBER);
        MemberHomeDetailsActivity details = post("1");
        // The post itself comes with its own request, after the comments.
        waitForText(details, "坚持每天快走一小时，三个月体重降了八斤，分享给大家！");
        waitForText(details, "谢谢鼓励！");
        // Counted before the empty send, so the later +1 proves the empty one added nothing.
        int before = server.table("comments").size();
        details.findViewById(R.id.btn_hf).performClick();
        waitForToast("内容不能为空");
        send(details, "一起加油", "评论成功");
        assertEquals(before + 1, server.table("comments").size());
        JsonNode comment = last(server.table("comments"));
        assertEquals("1", comment.path("comment_id").asText());
        assertEquals("1", comment.path("uid").asText());
        assertEquals("一起加油", comment.path("content").asText());
        // The input is cleared after a comment succeeds.
        assertEquals("", ((EditText) details.findViewById(R.id.ed_content)).getText().toString());
        // The list reloads; the seeded comment stays at index 0 and the new one follows it.
        waitFor(() -> comments(details).size() == 2 && "一起加油".equals(comments(details).get(1).getContent()));
    }

    /** Tapping a comment replies to it; tapping a reply answers its writer under the same comment. */
    @Test
    public void replyToACommentAndToAReply() {
        login(MEMBER);
        MemberHomeDetailsActivity details = post("1");
        EditText input = (EditText) details.findViewById(R.id.ed_content);
        // Position 0 holds the post header, so position 1 is the first comment, written by user 2.
        RecyclerView.ViewHolder comment = rows(details).findViewHolderForAdapterPosition(1);
        comment.itemView.performClick();
        assertEquals("回复李康:", input.getHint().toString());
        // The reply is stored against comment 1 (`by_id`) and its writer, user 2 (`by_uid`).
        send(details, "谢谢", "回复成功");
        JsonNode reply = last(server.table("reverts"));
        assertEquals("1", reply.path("by_id").asText());
        assertEquals("2", reply.path("by_uid").asText());
        // After sending, the hint falls back to a plain comment, so the next send is no longer a
        // reply.
        assertEquals("请输入评论内容", input.getHint().toString());

        // The seeded reply plus the one just sent.
        waitFor(() -> comments(details).get(0).getRevert().size() == 2);
        ListView replies = (ListView) rows(details).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lv_teply_list);
        // Reply 0 is by user 1; answering it keeps the same comment as `by_id` but changes
        // `by_uid`.
        replies.performItemClick(null, 0, 0);
        assertEquals("回复张小明:", input.getHint().toString());
        int before = server.table("reverts").size();
        send(details, "不客气", "回复成功");
        assertEquals(before + 1, server.table("reverts").size());
        reply = last(server.table("reverts"));
        assertEquals("1", reply.path("by_id").asText());
        assertEquals("1", reply.path("by_uid").asText());
        assertEquals("不客气", reply.path("content").asText());
    }

    /** From the list's 发布 menu, the member adds two album pictures, removes one, and posts: the server holds the text and the kept picture. */
    @Test
    public void postIsPublishedWithPictures() throws Exception {
        login(MEMBER);
        MemberHomeActivity home = open(MemberHomeActivity.class, null);
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // The menu is filled in asynchronously, so the item is not there at once.
        waitFor(() -> toolbar.getMenu().findItem(R.id.titlebar_fabu) != null);
        toolbar.getMenu().performIdentifierAction(R.id.titlebar_fabu, 0);
        // Opens the release screen from the intent that the menu action started.
        ReleaseActivity release = open(ReleaseActivity.class, Shadows.shadowOf(home).getNextStartedActivity());
        // With no text, publishing is refused.
        release.findViewById(R.id.btn_right).performClick();
        waitForToast("请输入内容");

        GridView grid = (GridView) release.findViewById(R.id.gv_image);
        // Taps the first cell and picks dialog item 1, which leads to an `ACTION_PICK` request.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = Shadows.shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 64×48 PNG in the cache gives the picked URI a readable file to upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Shadows.shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Each picked picture adds one cell, so the count goes 1→2→3.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        Shadows.shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> grid.getAdapter().getCount() == 3);
        UploadFileAdapter pictures = (UploadFileAdapter) grid.getAdapter();
        // The second picture's upload path; removing the first picture must leave this one as the
        // only one saved.
        String kept = pictures.getPath().get(1).url;
        pictures.getView(0, null, grid).findViewById(R.id.iv_del).performClick();
        assertEquals(2, pictures.getCount());

        ((EditText) release.findViewById(R.id.content)).setText("今天打卡八段锦");
        int before = server.table("documents").size();
        release.findViewById(R.id.btn_right).performClick();
        // The screen finishes once the post is saved.
        waitFor(release::isFinishing);
        waitForToast("发布成功");
        assertEquals(before + 1, server.table("documents").size());
        JsonNode saved = last(server.table("documents"));
        assertEquals("今天打卡八段锦", saved.path("content").asText());
        assertEquals("1", saved.path("uid").asText());
        // `pic` holds only the kept path, not the removed one.
        assertEquals(kept, saved.path("pic").asText());
        // The uploaded file is actually served at the server's base URL plus the stored path.
        InputStream served = new URL(server.url() + kept).openStream();
        assertTrue(served.read() >= 0);
        served.close();
    }

    /** After tapping a reply, tapping another comment makes the answer go to that comment. */
    @Test
    public void answerGoesToTheLastTappedComment() {
        login(MEMBER);
        MemberHomeDetailsActivity details = post("1");
        send(details, "一起加油", "评论成功");
        waitFor(() -> comments(details).size() == 2 && "一起加油".equals(comments(details).get(1).getContent()));
        // The new comment sits at index 1, that is, at adapter position 2.
        String added = comments(details).get(1).getKey_id();
        ListView replies = (ListView) rows(details).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lv_teply_list);
        // Tapping a reply under comment 0 first; the later tap on another comment must replace
        // that target.
        replies.performItemClick(null, 0, 0);
        rows(details).findViewHolderForAdapterPosition(2).itemView.performClick();
        send(details, "同勉", "回复成功");
        JsonNode reply = last(server.table("reverts"));
        // The answer goes to the last tapped comment and its writer, the member, user 1.
        assertEquals(added, reply.path("by_id").asText());
        assertEquals("1", reply.path("by_uid").asText());
        assertEquals("同勉", reply.path("content").asText());
    }

    /** 发布 tapped while the second picture is still uploading: each picture keeps its own upload. */
    @Test
    public void picturesKeepTheirUploads() throws Exception {
        login(MEMBER);
        ReleaseActivity release = open(ReleaseActivity.class, null);
        GridView grid = (GridView) release.findViewById(R.id.gv_image);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = Shadows.shadowOf(release).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Shadows.shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> grid.getAdapter().getCount() == 2);
        UploadFileAdapter pictures = (UploadFileAdapter) grid.getAdapter();
        // The first picture's upload entity, the one held in `uploadEntity` until the second
        // upload starts.
        UploadEntity first = pictures.getPath().get(0);

        Shadows.shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Runs the main-thread tasks one by one until the second picture's upload has started, not its answer.
        Field current = ReleaseActivity.class.getDeclaredField("uploadEntity");
        current.setAccessible(true);
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        // Runs main-thread tasks one at a time, at most for 10 s with 5 ms pauses, until
        // `uploadEntity` changes, so 发布 is tapped while the second upload is still pending.
        for (long end = System.currentTimeMillis() + 10000; current.get(release) == first && System.currentTimeMillis() < end; Thread.sleep(5)) {
            if (!looper.isIdle()) {
                looper.runOneTask();
            }
        }
        // With no text this only gives the content toast; the pending upload must still finish in
        // its own cell.
        release.findViewById(R.id.btn_right).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals("请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The second cell has its own entity and URL instead of sharing the first one's.
        assertNotSame(first, pictures.getPath().get(1));
        assertNotEquals(first.url, pictures.getPath().get(1).url);
    }

    static String label(View row) {
        // Reads the count label on the fourth cell of a row's picture grid.
        View cell = ((GridView) row.findViewById(R.id.gridImage)).getChildAt(3);
        return ((TextView) cell.findViewById(R.id.tv_imgNum)).getText().toString();
    }

    /**
     * A post with five pictures counts the extra ones on its fourth cell, in the list and in the details; there, scrolled
     * comments show their own replies, each reply-to label where a reply names whom it answers.
     */
    @Test
    public void fivePicturesAndScrolledCommentsShowTheirOwn() {
        ((ObjectNode) server.table("documents").get(0)).put("pic", String.join(",", java.util.Collections.nCopies(5, "/uploads/seed/post1.png")));
        // Adds eight comments (ids 20 to 27) to post 1; with the seeded one the details hold 9.
        for (int i = 0; i < 8; i++) {
            server.table("comments").addObject().put("key_id", 20 + i).put("comment_id", "1").put("uid", "1").put("content", "评论" + i);
        }
        // Two replies to comment 20 by user 2: one answers user 3 and shows a 回复 label, the other
        // answers user 1 and is expected without one.
        server.table("reverts").addObject().put("key_id", 20).put("by_id", "20").put("uid", "2").put("by_uid", "3").put("content", "回王师傅");
        server.table("reverts").addObject().put("key_id", 21).put("by_id", "20").put("uid", "2").put("by_uid", "1").put("content", "回楼主");
        login(MEMBER);
        MemberHomeActivity home = open(MemberHomeActivity.class, null);
        waitFor(() -> ((XRecyclerEntityView) home.findViewById(R.id.mXRecyclerEntityView)).getXRecyclerViewAdapter().getData().size() == 3);
        View row = rows(home).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("2", label(row));
        row.performClick();
        MemberHomeDetailsActivity details = open(MemberHomeDetailsActivity.class, Shadows.shadowOf(home).getNextStartedActivity());
        waitForText(details, "坚持每天快走一小时，三个月体重降了八斤，分享给大家！");
        waitFor(() -> comments(details).size() == 9);
        assertEquals("2", label(rows(details).findViewHolderForAdapterPosition(0).itemView));

        RecyclerView rv = rows(details);
        // A 300 px viewport binds only a few rows, so scrolling reuses row views; each check
        // catches replies left over from another comment.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 300);
        String seen = "";
        // Ten steps of 150 px down, then ten back up.
        for (int step = 0; step < 20; step++) {
            for (int c = 0; c < rv.getChildCount(); c++) {
                int position = rv.getChildAdapterPosition(rv.getChildAt(c));
                // Skips the header (position 0) and children with no position (-1).
                if (position < 1) {
                    continue;
                }
                List<PostDetailEntity.ChildBean> replies = comments(details).get(position - 1).getRevert();
                ListView shown = (ListView) rv.getChildAt(c).findViewById(R.id.lv_teply_list);
                // The reply list shows exactly as many rows as its own comment has replies; the
                // message names the comment.
                assertEquals(comments(details).get(position - 1).getContent(), replies.size(), shown.getChildCount());
                for (int k = 0; k < replies.size(); k++) {
                    View reply = shown.getChildAt(k);
                    seen += texts(reply).replace("\n", "") + "|";
                    assertEquals(replies.get(k).getContent(), ((TextView) reply.findViewById(R.id.content)).getText().toString());
                    // The reply-to part is shown only when the reply names whom it answers.
                    assertEquals(replies.get(k).getContent(), replies.get(k).getBy_name().isEmpty() ? View.GONE : View.VISIBLE,
                            reply.findViewById(R.id.huifu).getVisibility());
                }
            }
            rv.scrollBy(0, step < 10 ? 150 : -150);
            // Lays out again after each scroll so newly visible rows are bound before the next
            // check.
            rv.layout(0, 0, 480, 300);
        }
        // `seen` joins each reply's texts, without newlines, so both label forms can be checked
        // across every row that was bound.
        assertTrue(seen, seen.contains("李康回复王师傅：回王师傅|") && seen.contains("李康：回楼主|"));
    }
}
