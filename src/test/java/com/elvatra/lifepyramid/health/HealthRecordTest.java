/*
 * Tests against the fixture server for the health questionnaire, the 健康管家 calendar of examination
 * days, and two name/card forms. The questionnaire tests tick radio buttons in laid-out rows and
 * read the saved row back from the server's examinations table. The calendar tests open
 * HealMannagerActivity through an ActivityController so they can pause and resume it, read its
 * private date list by reflection, steer its DatePicker with synthetic ACTION_UP touches at
 * computed cell centres, and read the drawn day marks from the text Robolectric records for a
 * canvas. The picker is treated as a grid of 7 columns and 8 rows, the top two rows holding the
 * header and the day cells starting in the third.
 */
package com.elvatra.lifepyramid.health;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.ServerTestBase;
import com.elvatra.lifepyramid.activity.MainActivity;
import com.elvatra.lifepyramid.activity.deal.HealMannagerActivity;
import com.elvatra.lifepyramid.activity.fitness.ButlerFitnessActivity;
import com.elvatra.lifepyramid.activity.fitness.PinoyWellnesActivity;
import com.elvatra.lifepyramid.activity.fitness.QuestionnaireActivity;
import com.elvatra.lifepyramid.activity.fitness.TuikuanActivity;
import com.elvatra.lifepyramid.activity.input.DialogActivity;
import com.elvatra.lifepyramid.entity.DinZhiEntity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.test.sign_calender.DatePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Health records: the questionnaire, the 健康管家 calendar of examination days, and the two name/card forms. */
public class HealthRecordTest extends ServerTestBase {

    /**
     * Consumes the next queued intent, so a second call after one launch returns null.
     */
    static String started(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the given text; with no match get(0) throws.
        found.get(0).performClick();
    }

    /** The member answers 是 and 否 to the first two questions and saves: the server holds the examination. */
    @Test
    public void questionnaireIsSaved() {
        login(MEMBER);
        // The uid is kept to show that saving later leaves the same user logged in.
        int uid = x.user().getUserInfo().uid;
        ButlerFitnessActivity butler = open(ButlerFitnessActivity.class, null);
        click(butler, "开始评估");
        QuestionnaireActivity questionnaire = open(QuestionnaireActivity.class, Shadows.shadowOf(butler).getNextStartedActivity());
        final XRecyclerEntityView list = (XRecyclerEntityView) questionnaire.findViewById(R.id.mXRecyclerEntityView);
        waitFor(() -> list.getXRecyclerViewAdapter().getData().size() == 4);
        RecyclerView rv = list.getRecyclerView();
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        // rb1 answers 是 and rb2 answers 否; row 1 is clicked rb1 then rb2, so only the last choice,
        // 否, is saved.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb1).performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb1).performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb2).performClick();
        int before = server.table("examinations").size();
        questionnaire.findViewById(R.id.save).performClick();
        waitFor(questionnaire::isFinishing);
        waitForToast("提交成功");
        ArrayNode rows = server.table("examinations");
        assertEquals(before + 1, rows.size());
        JsonNode saved = rows.get(rows.size() - 1);
        assertEquals(String.valueOf(uid), saved.path("uid").asText());
        // All four question ids are sent in list order, even for unanswered rows, whose answers
        // are empty: "是,否,,".
        assertEquals("23,24,25,26", saved.path("title_id").asText());
        assertEquals("是,否,,", saved.path("answer").asText());
        assertEquals(uid, x.user().getUserInfo().uid);
    }

    // ---- the 健康管家 calendar ----

    /** Opens the calendar from the home screen's 健康管家 tile, with the n dates the home screen loaded. */
    ActivityController<HealMannagerActivity> calendar(int n) {
        login(MEMBER);
        MainActivity main = open(MainActivity.class, null);
        // The 健康管家 tile passes the home screen's loaded dates as the "list" extra, so it must not
        // be tapped before MainActivity's tmp is filled.
        waitFor(() -> !main.tmp.isEmpty());
        main.findViewById(R.id.jkgj).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(next.getStringArrayListExtra("list").size() >= n);
        // setup runs the activity through create, start and resume, and keeping the controller
        // lets tests pause and resume it later.
        ActivityController<HealMannagerActivity> controller = Robolectric.buildActivity(HealMannagerActivity.class, next).setup();
        awaitDates(controller.get(), n);
        return controller;
    }

    /** The calendar reloads its dates on resume; waits until the n dates are in. */
    void awaitDates(final HealMannagerActivity activity, int n) {
        waitFor(() -> {
            // tmp is private to HealMannagerActivity, so its size is read by reflection on each
            // poll; a thrown exception there is left to waitFor.
            java.lang.reflect.Field field = HealMannagerActivity.class.getDeclaredField("tmp");
            field.setAccessible(true);
            return ((List) field.get(activity)).size() == n;
        });
    }

    static void touch(View view, float x, float y) {
        // Only an ACTION_UP event is dispatched, with zero times and no meta state, which is
        // enough for the picker to handle a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Goes back the given number of months with the header's left arrow. */
    static void goBack(HealMannagerActivity activity, int months) {
        DatePicker picker = (DatePicker) activity.findViewById(R.id.main_dp);
        for (int i = 0; i < months; i++) {
            // x at width/14 and y at height/16 are the centre of the first column of the first
            // row, where the left arrow sits.
            touch(picker, picker.getWidth() / 14f, picker.getHeight() / 16f);
        }
    }

    /** Taps a day of the shown month. */
    static void tapDay(HealMannagerActivity activity, int year, int month, int day) {
        DatePicker picker = (DatePicker) activity.findViewById(R.id.main_dp);
        // The int divisions are done before widening to float, so a 480 px wide picker gives cw =
        // 68, exactly the cell width markOn uses.
        float cw = picker.getWidth() / 7, ch = picker.getHeight() / 8;
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so weeks start on Sunday. For December 2025, whose first
        // day is a Monday (2), day 5 gives cell 1 + 4 = 5, that is column 5 of the first day row.
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Day rows start at grid row 2, below the header's two rows; cell 5 becomes the centre of
        // column 5, row 2.
        touch(picker, cw * (cell % 7) + cw / 2, ch * (cell / 7 + 2) + ch / 2);
    }

    /** The marks drawn on the shown month, as the canvas records them ("Bitmap at (x,y)"). */
    static List<String> marks(HealMannagerActivity activity) {
        View picker = activity.findViewById(R.id.main_dp);
        // Robolectric's canvas shadow records each draw call as a text line; bitmap draws appear
        // as "Bitmap at (x,y)" lines, which are the day marks.
        Canvas canvas = new Canvas(Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888));
        picker.draw(canvas);
        List<String> marks = new ArrayList<>();
        for (String line : Shadows.shadowOf(canvas).getDescription().split("\n")) {
            if (line.startsWith("Bitmap at")) {
                marks.add(line);
            }
        }
        return marks;
    }

    /** The mark centred on a day's cell. */
    static String markOn(HealMannagerActivity activity, int year, int month, int day) {
        View picker = activity.findViewById(R.id.main_dp);
        int cw = picker.getWidth() / 7, ch = picker.getHeight() / 8;
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // The cell's rectangle uses the same grid as tapDay; the mark image is centred on it with
        // truncation, giving the same text a matching draw call would record.
        Rect rect = new Rect(cw * (cell % 7), ch * (cell / 7 + 2), cw * (cell % 7 + 1), ch * (cell / 7 + 3));
        Bitmap mark = BitmapFactory.decodeStream(activity.getResources().openRawResource(R.mipmap.ic_hui));
        return "Bitmap at (" + (int) (rect.centerX() - mark.getWidth() / 2.0) + "," + (int) (rect.centerY() - mark.getHeight() / 2.0) + ")";
    }

    static void tapToday(HealMannagerActivity activity) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0-based while tapDay takes a 1-based month.
        tapDay(activity, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    /** Today unrecorded opens the questionnaire; once it is saved, today opens the dialog, whose 确定 closes it. */
    @Test
    public void todayOpensTheQuestionnaireUntilItIsRecorded() {
        // The fixture holds one recorded date for the member before this test saves today.
        ActivityController<HealMannagerActivity> controller = calendar(1);
        HealMannagerActivity activity = controller.get();
        tapToday(activity);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());

        // Pausing lets the later resume trigger the calendar's reload of its dates.
        controller.pause();
        QuestionnaireActivity questionnaire = open(QuestionnaireActivity.class, next);
        waitFor(() -> ((XRecyclerEntityView) questionnaire.findViewById(R.id.mXRecyclerEntityView))
                .getXRecyclerViewAdapter().getData().size() == 4);
        questionnaire.findViewById(R.id.save).performClick();
        waitFor(questionnaire::isFinishing);
        controller.resume();
        // After the save the list holds two dates, the fixture's and today's, so today is now
        // recorded.
        awaitDates(activity, 2);
        tapToday(activity);
        assertEquals(DialogActivity.class.getName(), started(activity));

        // The dialog is opened afresh with no intent, only to check that its button closes it.
        DialogActivity dialog = open(DialogActivity.class, null);
        dialog.findViewById(R.id.button).performClick();
        assertTrue(dialog.isFinishing());
    }

    /** A recorded day is marked and opens the dialog, in any month; an unrecorded day other than today does nothing. */
    @Test
    public void recordedDaysOpenTheDialog() {
        ObjectNode december = server.table("examinations").addObject();
        // An extra examination for uid "1" on 2025-12-5 raises the member's recorded dates to two.
        december.put("key_id", 99).put("uid", "1").put("title_id", "23").put("answer", "是").put("add_time", "2025-12-5");
        ActivityController<HealMannagerActivity> controller = calendar(2);
        HealMannagerActivity activity = controller.get();
        Calendar now = Calendar.getInstance();
        // Months back from the current month to December 2025: for March 2026, (2026-2025)*12 + 2
        // + 1 - 12 = 3, that is to February, January and then December.
        goBack(activity, (now.get(Calendar.YEAR) - 2025) * 12 + now.get(Calendar.MONTH) + 1 - 12);
        // Exactly one mark may be drawn in that month, centred on the 5th.
        assertEquals(Collections.singletonList(markOn(activity, 2025, 12, 5)), marks(activity));
        tapDay(activity, 2025, 12, 5);
        assertEquals(DialogActivity.class.getName(), started(activity));
        tapDay(activity, 2025, 12, 6);
        // The 6th is neither recorded nor today, so tapping it queues nothing.
        assertNull(started(activity));
        // Nineteen months before December 2025 is May 2024, where the fixture's other record falls
        // on the 1st.
        goBack(activity, 19);
        assertEquals(Collections.singletonList(markOn(activity, 2024, 5, 1)), marks(activity));
        tapDay(activity, 2024, 5, 1);
        assertEquals(DialogActivity.class.getName(), started(activity));
    }

    // ---- the name and card forms ----

    /** The refund form asks for a name and ID card and gives them back with result code 3. */
    @Test
    public void wellnessFormReturnsNameAndIdCard() {
        // The form needs no login; it only collects two fields.
        PinoyWellnesActivity form = open(PinoyWellnesActivity.class, null);
        ((EditText) form.findViewById(R.id.name)).setText("张小明");
        form.findViewById(R.id.btn_right).performClick();
        // With the ID card still empty the form answers with a toast and stays open.
        waitForToast("信息不能为空");
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.idcard)).setText("110101199001011234");
        form.findViewById(R.id.btn_right).performClick();
        assertTrue(form.isFinishing());
        // The filled form finishes with result code 3 and returns both entries as extras.
        assertEquals(3, Shadows.shadowOf(form).getResultCode());
        Intent result = Shadows.shadowOf(form).getResultIntent();
        assertEquals("张小明", result.getStringExtra("name"));
        assertEquals("110101199001011234", result.getStringExtra("idcard"));
    }

    /** A paid service order is refunded to the given account; a second request is refused and the form stays. */
    @Test
    public void serviceOrderRefundIsRequested() {
        login(MEMBER);
        // Fixture order 1 is a paid service order that can be refunded.
        TuikuanActivity form = open(TuikuanActivity.class, new Intent().putExtra("order_id", "1"));
        ((EditText) form.findViewById(R.id.name)).setText("张小明");
        ((EditText) form.findViewById(R.id.idcard)).setText("6222020200001234567");
        form.findViewById(R.id.btn_right).performClick();
        waitFor(form::isFinishing);
        waitForToast("退款申请已提交");
        for (JsonNode o : server.table("serviceorders")) {
            if ("1".equals(o.path("key_id").asText())) {
                // The refunded order's return_status becomes "1".
                assertEquals("1", o.path("return_status").asText());
            }
        }
        // The newest row of the returns table holds the card number typed into the idcard field.
        JsonNode ret = server.table("returns").get(server.table("returns").size() - 1);
        assertEquals("6222020200001234567", ret.path("bank_num").asText());

        TuikuanActivity again = open(TuikuanActivity.class, new Intent().putExtra("order_id", "1"));
        ((EditText) again.findViewById(R.id.name)).setText("张小明");
        ((EditText) again.findViewById(R.id.idcard)).setText("6222020200001234567");
        again.findViewById(R.id.btn_right).performClick();
        waitForToast("已申请退款");
        // A second request for the same order is refused with a toast and leaves the form open.
        assertFalse(again.isFinishing());
    }

    /** While the questionnaire is open, and after it was recreated (e.g. turned) and left, the member stays logged in as before. */
    @Test
    public void questionnaireKeepsTheUser() {
        login(MEMBER);
        int uid = x.user().getUserInfo().uid;
        ButlerFitnessActivity butler = open(ButlerFitnessActivity.class, null);
        click(butler, "开始评估");
        ActivityController<QuestionnaireActivity> controller = Robolectric.buildActivity(QuestionnaireActivity.class,
                Shadows.shadowOf(butler).getNextStartedActivity()).setup();
        assertEquals(uid, x.user().getUserInfo().uid);
        assertEquals(MEMBER, x.user().getUserInfo().username);
        // recreate destroys and rebuilds the activity as a configuration change would; cancle then
        // finishes the new instance.
        controller.recreate();
        controller.get().findViewById(R.id.cancle).performClick();
        assertTrue(controller.get().isFinishing());
        assertEquals(uid, x.user().getUserInfo().uid);
        assertEquals(MEMBER, x.user().getUserInfo().username);
    }

    /** In a longer questionnaire scrolled down and back, each row shows its own answer, and the save holds them. */
    @Test
    public void scrolledQuestionsShowTheirOwnAnswers() {
        // Six extra questions in category "4", ids 40 to 45 and all of type "1", bring the
        // questionnaire to 10 rows, too many for the 300 px viewport below.
        for (int i = 0; i < 6; i++) {
            server.table("health_contents").addObject().put("key_id", 40 + i).put("category", "4").put("title", "问题" + i).put("url", "").put("type", "1");
        }
        login(MEMBER);
        ButlerFitnessActivity butler = open(ButlerFitnessActivity.class, null);
        click(butler, "开始评估");
        QuestionnaireActivity questionnaire = open(QuestionnaireActivity.class, Shadows.shadowOf(butler).getNextStartedActivity());
        XRecyclerEntityView list = (XRecyclerEntityView) questionnaire.findViewById(R.id.mXRecyclerEntityView);
        waitFor(() -> list.getXRecyclerViewAdapter().getData().size() == 10);
        List<?> rows = list.getXRecyclerViewAdapter().getData();
        RecyclerView rv = list.getRecyclerView();
        // An exact 480x300 size makes the list attach only some rows, so scrolling rebinds
        // recycled row views to other questions.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 300);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb1).performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb2).performClick();
        for (int step = 0; step < 16; step++) {
            for (int c = 0; c < rv.getChildCount(); c++) {
                View row = rv.getChildAt(c);
                String type = ((DinZhiEntity) rows.get(rv.getChildAdapterPosition(row))).getType();
                // Each row's radio state must match its entity's type: rb1 checked is "2", rb2
                // checked is "3" and neither is "1", the type the added questions start with.
                String shown = ((RadioButton) row.findViewById(R.id.rb1)).isChecked() ? "2" : ((RadioButton) row.findViewById(R.id.rb2)).isChecked() ? "3" : "1";
                // The row's text is the failure message, naming the question whose shown answer
                // went wrong.
                assertEquals(texts(row), type, shown);
            }
            // Eight steps of 150 px down and eight back up, with a fresh layout after each so the
            // moved rows are rebound.
            rv.scrollBy(0, step < 8 ? 150 : -150);
            rv.layout(0, 0, 480, 300);
        }
        questionnaire.findViewById(R.id.save).performClick();
        waitFor(questionnaire::isFinishing);
        JsonNode saved = server.table("examinations").get(server.table("examinations").size() - 1);
        // Only the first two of the ten answers were given, so the saved string is 是 and 否
        // followed by eight empty fields.
        assertEquals("是,否,,,,,,,,", saved.path("answer").asText());
    }
}
