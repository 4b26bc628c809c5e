/*
 * Drives the technician and doctor application screens and fills every field through its real
 * sub-screen: the area picker, the skill, office and title lists, the photo and ID-card uploaders
 * and the intro editor. It then reads back the row the test server stored in its "js" or "ys"
 * table. Each helper follows the same pattern: it clicks a row, opens the screen the form started,
 * answers it, and hands the result back with giveResult before the form is checked. New
 * applications by MEMBER are expected to store status "2", and saves by the already approved
 * EXPERT are expected to store "3". A last test checks that each form is on the default EventBus
 * after setup and off it after destroy.
 */
package com.elvatra.lifepyramid.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.input.LocationSelectActivity;
import com.elvatra.lifepyramid.activity.user.CommonPhotosActivity;
import com.elvatra.lifepyramid.activity.user.IdCardActivity;
import com.elvatra.lifepyramid.activity.user.JsInfoActivity;
import com.elvatra.lifepyramid.activity.user.JsrzActivity;
import com.elvatra.lifepyramid.activity.user.RecycleKeshiActivity;
import com.elvatra.lifepyramid.activity.user.RecycleZhichengActivity;
import com.elvatra.lifepyramid.activity.user.YsrzActivity;
import com.elvatra.lifepyramid.activity.user.common.AddAddressActivity;
import com.elvatra.lifepyramid.activity.user.common.RecycleCommentActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.databind.JsonNode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Applying as technician or doctor, and the approved technician's and doctor's own forms. */
public class CertificationTest extends AccountTestBase {

    /** The application row of a user in the server's "js" or "ys" table. */
    private JsonNode application(String table, String uid) {
        // Scans the table in order and returns the first row whose uid text matches; a row with no
        // uid yields "" from path().asText() and so never matches a non-empty uid.
        for (JsonNode row : server.table(table)) {
            if (uid.equals(row.path("uid").asText())) {
                return row;
            }
        }
        // Null means the user has no application; theTechnicianFormRefusesMissingFields relies on
        // this to show that nothing was stored.
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String shown(Activity a, int id) {
        // Trimming drops the whitespace around the collected text, so assertions can compare the
        // bare value.
        return texts(a.findViewById(id)).trim();
    }

    private void submit(Activity form, String toast) {
        // The finishing check comes only after the toast wait, because the form is expected to
        // close once the server's answer has arrived, not at the click.
        form.findViewById(R.id.btn_right).performClick();
        waitForToast(toast);
        assertTrue(form.isFinishing());
    }

    private void uploadTo(Activity a, int viewId, int imageId) {
        // The click opens the picture dialog, which pickPicture answers with item 1 and a freshly
        // encoded 40x30 PNG.
        a.findViewById(viewId).performClick();
        pickPicture(a);
        final SimpleDraweeView img = (SimpleDraweeView) a.findViewById(imageId);
        // The picture counts as shown once the SimpleDraweeView has a controller; without this
        // wait the next step could run before the upload's answer.
        waitFor(() -> img.getController() != null);
    }

    /** Picks 北京市 朝阳区 through the two levels of the area picker. */
    private void chooseArea(Activity form) {
        // The area picker is two LocationSelectActivity screens: the first holds 3 rows, row 0
        // starts the second with 2 rows, and row 1 there closes both.
        LocationSelectActivity provinces = follow(form, R.id.rl_dizhi, LocationSelectActivity.class);
        row(rows(provinces, 3), 0).performClick();
        LocationSelectActivity cities = open(LocationSelectActivity.class, started(provinces, LocationSelectActivity.class));
        row(rows(cities, 2), 1).performClick();
        assertTrue(provinces.isFinishing() && cities.isFinishing());
        // The form joins the two levels with no separator, so the address reads 北京市朝阳区.
        assertEquals("北京市朝阳区", shown(form, R.id.address));
    }

    /** Uploads one picture on the CommonPhotosActivity that the row opens; its answer goes back to the form. */
    private String photos(Activity form, int rowId, String title) {
        form.findViewById(rowId).performClick();
        // The row starts CommonPhotosActivity for a result and passes the row's title as the
        // "title" extra.
        Intent request = startedForResult(form, CommonPhotosActivity.class);
        assertEquals(title, request.getStringExtra("title"));
        CommonPhotosActivity photos = open(CommonPhotosActivity.class, request);
        // Confirming before any picture is chosen must give 请上传图片; the screen then stays usable
        // for the pick below.
        photos.findViewById(R.id.btn_right).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        final GridView grid = (GridView) photos.findViewById(R.id.gv_image);
        // The grid's last cell is the add cell. With no pictures the count is 1, so this clicks
        // position 0, and after one pick the count becomes 2: the picture plus the add cell.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        pickPicture(photos);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        photos.findViewById(R.id.btn_right).performClick();
        giveResult(form, request, photos);
        // The "pic" extra is the uploaded path, which the tests later compare with the stored row.
        return Shadows.shadowOf(photos).getResultIntent().getStringExtra("pic");
    }

    private void intro(Activity form, String text) {
        form.findViewById(R.id.rl_intro).performClick();
        Intent request = startedForResult(form, AddAddressActivity.class);
        AddAddressActivity edit = open(AddAddressActivity.class, request);
        // This text is 31 characters, which the editor rejects with 字数错误, so the limit lies below
        // 31 and the shorter text typed next is accepted.
        type(edit, R.id.ed, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        edit.findViewById(R.id.btn_right).performClick();
        assertEquals("字数错误", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ed, text);
        edit.findViewById(R.id.btn_right).performClick();
        giveResult(form, request, edit);
        assertEquals(text, shown(form, R.id.intro));
    }

    @Test
    public void aMemberAppliesAsTechnician() {
        login(MEMBER);
        // A null intent opens the form with no extras, that is, as a fresh application.
        JsrzActivity form = open(JsrzActivity.class, null);
        uploadTo(form, R.id.tx, R.id.my_image_view);
        type(form, R.id.ed_name, "张小明");
        type(form, R.id.ed_mobile, MEMBER);
        form.findViewById(R.id.rl_sex).performClick();
        // The sex is chosen in a dialog; woman is expected to be stored as sex "2".
        clickInDialog(R.id.woman);
        form.findViewById(R.id.rl_age).performClick();
        // Confirming the age dialog without moving it keeps its default, which the next line
        // computes as the current year minus 1960, so the expected value changes with the year
        // instead of being fixed.
        clickInDialog(R.id.btn_sure);
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1960);
        assertEquals(age, shown(form, R.id.age));
        chooseArea(form);
        RecycleCommentActivity skills = follow(form, R.id.rl_jineng, RecycleCommentActivity.class);
        // Row 2 of the three skills is 高级推拿师, which is expected to be stored as both skill and
        // skill_type "3".
        row(rows(skills, 3), 2).performClick();
        assertTrue(skills.isFinishing());
        assertEquals("高级推拿师", shown(form, R.id.jineng));
        String sfz = photos(form, R.id.rl_shengfenzehn, "身份证");
        String jz = photos(form, R.id.rl_jinengzhengshu, "添加技能证书");
        // After each photo screen returns, its row on the form reads 已上传.
        assertEquals("已上传", shown(form, R.id.shengfengzhen));
        assertEquals("已上传", shown(form, R.id.jinengzhengshu));
        intro(form, "擅长足疗保健");
        submit(form, "提交成功，请等待审核");

        // The member's row is looked up under uid "1"; every field below is compared with what was
        // entered or returned by the sub-screens.
        JsonNode row = application("js", "1");
        assertEquals("2", row.path("status").asText());
        assertEquals("2", row.path("sex").asText());
        assertEquals(age, row.path("age").asText());
        assertEquals("5", row.path("area_id").asText());
        assertEquals("3", row.path("skill").asText());
        assertEquals("3", row.path("skill_type").asText());
        assertEquals(sfz, row.path("sfz_pic").asText());
        assertEquals(jz, row.path("jz_pic").asText());
        assertEquals("擅长足疗保健", row.path("intro").asText());
        // The ID picture and the avatar uploaded through uploadTo are both expected to have paths
        // under /uploads/.
        assertTrue(sfz.startsWith("/uploads/") && row.path("uimg").asText().startsWith("/uploads/"));
    }

    @Test
    public void theTechnicianFormRefusesMissingFields() {
        login(MEMBER);
        JsrzActivity form = open(JsrzActivity.class, null);
        type(form, R.id.ed_name, "张小明");
        type(form, R.id.ed_mobile, MEMBER);
        // Only name and mobile are filled in, so submitting must give 请填写完整信息, leave the form open
        // and store no "js" row.
        form.findViewById(R.id.btn_right).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(application("js", "1"));
    }

    @Test
    public void aMemberAppliesAsDoctor() {
        login(MEMBER);
        // With type "1" the doctor form starts empty for a new application; type "2" further down
        // loads the existing profile.
        YsrzActivity form = open(YsrzActivity.class, new Intent().putExtra("type", "1"));
        type(form, R.id.ed_name, "张小明");
        type(form, R.id.ed_mobile, MEMBER);
        type(form, R.id.ed_yy, "朝阳医院");
        type(form, R.id.ed_wx, "zxm2024");
        RecycleKeshiActivity offices = follow(form, R.id.rl_keshi, RecycleKeshiActivity.class);
        // Office row 2 of 4 is 中医科, expected as ys_office "3"; title row 0 of 4 is 主任医师, expected
        // as posts "1".
        row(rows(offices, 4), 2).performClick();
        assertTrue(offices.isFinishing());
        RecycleZhichengActivity titles = follow(form, R.id.rl_zhicheng, RecycleZhichengActivity.class);
        row(rows(titles, 4), 0).performClick();
        assertTrue(titles.isFinishing());
        assertEquals("中医科", shown(form, R.id.keshi));
        assertEquals("主任医师", shown(form, R.id.zhicheng));

        form.findViewById(R.id.rl_shengfenzehn).performClick();
        // The ID card screen has two sides, img1 and img2, and each is both the click target and
        // the image that shows the upload.
        Intent request = startedForResult(form, IdCardActivity.class);
        IdCardActivity card = open(IdCardActivity.class, request);
        uploadTo(card, R.id.img1, R.id.img1);
        card.findViewById(R.id.btn_right).performClick();
        // With only one side uploaded, the card refuses with 请上传图片 and stays open, so both sides
        // are required.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
        uploadTo(card, R.id.img2, R.id.img2);
        card.findViewById(R.id.btn_right).performClick();
        giveResult(form, request, card);
        assertEquals("已上传", shown(form, R.id.shengfengzhen));
        String jz = photos(form, R.id.rl_jinengzhengshu, "添加技能证书");
        submit(form, "提交成功，请等待审核");

        JsonNode row = application("ys", "1");
        assertEquals("2", row.path("status").asText());
        assertEquals("3", row.path("ys_office").asText());
        assertEquals("1", row.path("posts").asText());
        assertEquals("朝阳医院", row.path("hospital").asText());
        assertEquals("zxm2024", row.path("wx").asText());
        assertEquals(jz, row.path("jz_pic").asText());
        // sfz_pic holds both sides as two distinct, comma-separated upload paths.
        String[] sides = row.path("sfz_pic").asText().split(",");
        assertEquals(2, sides.length);
        assertTrue(sides[0].startsWith("/uploads/") && sides[1].startsWith("/uploads/") && !sides[0].equals(sides[1]));
    }

    @Test
    public void theDoctorEditsTheLoadedProfile() {
        login(EXPERT);
        YsrzActivity form = open(YsrzActivity.class, new Intent().putExtra("type", "2"));
        // Waiting for the hospital name shows the stored profile has loaded before any field is
        // read or changed.
        waitForText(form, "北京中医医院");
        assertEquals("中医科", shown(form, R.id.keshi));
        assertEquals("主治医师", shown(form, R.id.zhicheng));
        assertEquals("已上传", shown(form, R.id.shengfengzhen));
        type(form, R.id.ed_yy, "北京协和医院");
        // Only the hospital is changed; the office and the seeded sfz_pic must survive the save,
        // and status becomes "3".
        submit(form, "保存成功");
        JsonNode row = application("ys", "2");
        assertEquals("北京协和医院", row.path("hospital").asText());
        assertEquals("3", row.path("ys_office").asText());
        assertEquals("/uploads/seed/sfz1.png", row.path("sfz_pic").asText());
        assertEquals("3", row.path("status").asText());
    }

    @Test
    public void theTechnicianResubmitsTheProfileWithNewPictures() {
        login(EXPERT);
        JsInfoActivity form = open(JsInfoActivity.class, null);
        // Opening the approved technician's profile must warn at once that any change goes back
        // for review.
        assertEquals("您的个人资料已审核认证，如需修改，会再次提交等待审核认证", ShadowToast.getTextOfLatestToast());
        waitForText(form, "高级推拿师");
        assertEquals("李康", shown(form, R.id.ed_name));
        final GridView grid = (GridView) form.findViewById(R.id.gv_image);
        // Three cells are the two seeded certificates plus the add cell at position 2; picking
        // through it adds a picture and brings the count to 4.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 0);
        pickPicture(form);
        waitFor(() -> grid.getAdapter().getCount() == 4);
        String sfz = photos(form, R.id.rl_shengfenzehn, "身份证");
        submit(form, "保存成功");

        JsonNode row = application("js", "2");
        String[] jz = row.path("jz_pic").asText().split(",");
        // jz_pic keeps both seeded pictures and adds the new one, three paths in all, while
        // sfz_pic is replaced by the new ID upload.
        assertEquals(3, jz.length);
        assertTrue(Arrays.asList(jz).containsAll(Arrays.asList("/uploads/seed/jz1.png", "/uploads/seed/jz2.png")));
        assertEquals(sfz, row.path("sfz_pic").asText());
        assertEquals("3", row.path("skill").asText());
        assertEquals("3", row.path("status").asText());
    }

    /** The second side picked before the first side's upload has answered: each side keeps its own picture. */
    @Test
    public void theIdCardKeepsBothSidesWhenTheSecondIsPickedBeforeTheFirstIsUploaded() {
        login(MEMBER);
        YsrzActivity form = open(YsrzActivity.class, new Intent().putExtra("type", "1"));
        form.findViewById(R.id.rl_shengfenzehn).performClick();
        Intent request = startedForResult(form, IdCardActivity.class);
        IdCardActivity card = open(IdCardActivity.class, request);
        // Both sides are picked before any wait, so the two uploads are pending together; the test
        // checks that neither answer lands on the other side.
        card.findViewById(R.id.img1).performClick();
        pickPicture(card);
        card.findViewById(R.id.img2).performClick();
        pickPicture(card);
        final SimpleDraweeView img1 = (SimpleDraweeView) card.findViewById(R.id.img1);
        final SimpleDraweeView img2 = (SimpleDraweeView) card.findViewById(R.id.img2);
        waitFor(() -> img1.getController() != null && img2.getController() != null);
        card.findViewById(R.id.btn_right).performClick();
        giveResult(form, request, card);
        assertEquals("已上传", shown(form, R.id.shengfengzhen));
        // The card returns both sides in the "sb" extra as one comma-separated string.
        String[] sides = Shadows.shadowOf(card).getResultIntent().getStringExtra("sb").split(",");
        assertEquals(2, sides.length);
        assertTrue(sides[0].startsWith("/uploads/") && sides[1].startsWith("/uploads/") && !sides[0].equals(sides[1]));
    }

    /** The technician's and doctor's forms are taken off the bus when they close. */
    @Test
    public void theFormsLeaveTheBusWhenClosed() {
        login(EXPERT);
        leavesTheBus(JsInfoActivity.class, new Intent());
        leavesTheBus(JsrzActivity.class, new Intent());
        leavesTheBus(YsrzActivity.class, new Intent().putExtra("type", "2"));
    }

    private <T extends Activity> void leavesTheBus(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume; after destroy(),
        // controller.get() still returns the same instance, so its registration can be checked
        // again.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        assertTrue(EventBus.getDefault().isRegistered(controller.get()));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }
}
