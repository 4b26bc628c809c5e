package com.elvatra.lifepyramid.service;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.online.AssessmentResultActivity;
import com.elvatra.lifepyramid.activity.deal.online.DoctorConsultationActivity;
import com.elvatra.lifepyramid.activity.deal.online.OnlineServiceActivity;
import com.elvatra.lifepyramid.activity.deal.online.OnlineTechnicianActivity;
import com.elvatra.lifepyramid.activity.deal.online.SSICAActivity;
import com.elvatra.lifepyramid.activity.deal.online.ServiceDetailsActivity;
import com.elvatra.lifepyramid.activity.deal.online.TechnicianDetailsActivity;
import com.elvatra.lifepyramid.activity.deal.online.YuyueActivity;
import com.elvatra.lifepyramid.activity.user.CustomerDetailsActivity;
import com.elvatra.lifepyramid.entity.DoctorEntity;
import com.elvatra.lifepyramid.entity.OnlineListEntity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** 在线服务: online technicians and their services, the doctor list, and the health self-test. */
public class OnlineServiceTest extends ServiceTestBase {

    /** The two entries of 在线服务 open the technician list and the doctor list. */
    @Test
    public void entriesOpenTechniciansAndDoctors() {
        login(MEMBER);
        OnlineServiceActivity online = open(OnlineServiceActivity.class, null);
        online.findViewById(R.id.zxjs).performClick();
        started(online, OnlineTechnicianActivity.class);
        online.findViewById(R.id.doc).performClick();
        started(online, DoctorConsultationActivity.class);
    }

    /** A technician's row opens the technician with the services offered and the customers' comments. */
    @Test
    public void technicianShowsServicesAndComments() {
        login(MEMBER);
        OnlineTechnicianActivity technicians = open(OnlineTechnicianActivity.class, null);
        XRecyclerEntityView list = list(technicians);
        List<?> rows = rows(list, 2);
        int i = "李康".equals(((OnlineListEntity) rows.get(0)).getName()) ? 0 : 1;
        assertShows(row(list, i), "李康", "中医推拿十年，手法细腻", "接单1次");

        row(list, i).performClick();
        TechnicianDetailsActivity details = follow(technicians, TechnicianDetailsActivity.class);
        XRecyclerEntityView comments = list(details);
        rows(comments, 2);
        final ListView services = (ListView) row(comments, 0).findViewById(R.id.listview);
        waitFor(() -> services.getAdapter() != null && services.getAdapter().getCount() == 2);
        View first = services.getAdapter().getView(0, null, services);
        assertEquals("艾灸理疗", text(first, R.id.title));
        assertEquals("98.00/小时", text(first, R.id.price));
        assertShows(row(comments, 1), "准时上门，服务周到");
        assertShows(row(comments, 2), "手法专业，做完很舒服");

        services.performItemClick(first, 0, 0);
        assertEquals("2", started(details, ServiceDetailsActivity.class).getStringExtra("id"));
    }

    /** A technician's service shows what it includes, and 预约 books it with its type, price and id. */
    @Test
    public void serviceDetailsLeadToBooking() {
        login(MEMBER);
        ServiceDetailsActivity details = open(ServiceDetailsActivity.class, new Intent().putExtra("id", "1"));
        waitForText(details, "舒缓肩颈腰背，放松全身肌肉，时长60分钟");
        assertShows(details, "9:00-18:00", "孕妇、皮肤破损及急性炎症期禁做", "专业技师全身推拿，按需调整力度与时长", "请提前一天预约，如需改期请提前两小时联系技师");
        details.findViewById(R.id.yy).performClick();
        assertEquals("上门服务|128.00|1", extras(started(details, YuyueActivity.class), "type", "price", "id"));
    }

    /** The doctor list shows the approved doctors; a row opens that doctor. */
    @Test
    public void doctorRowOpensTheDoctor() {
        login(MEMBER);
        DoctorConsultationActivity doctors = open(DoctorConsultationActivity.class, null);
        XRecyclerEntityView list = list(doctors);
        List<?> rows = rows(list, 2);
        int i = "赵医生".equals(((DoctorEntity) rows.get(0)).getName()) ? 0 : 1;
        assertShows(row(list, i), "内科主治医师，擅长高血压、糖尿病管理");
        row(list, i).performClick();
        assertEquals("2|2", extras(started(doctors, CustomerDetailsActivity.class), "id", "type"));
    }

    /** The self-test asks its questions one by one, each 下一题 sending only its own answer; after 提交 the result shows the score and the answers given. */
    @Test
    public void selfTestShowsTheResult() {
        login(MEMBER);
        OnlineServiceActivity online = open(OnlineServiceActivity.class, null);
        online.findViewById(R.id.jkpg).performClick();
        SSICAActivity test = follow(online, SSICAActivity.class);
        answer(test, "您最近一周的睡眠情况如何？", 1, "下一题");
        answer(test, "您平时容易感到疲劳吗？", 2, "下一题");
        waitForText(test, "您的饮食习惯是？");
        assertEquals("2,6", where("tests", "uid", "1").get(0).path("answer_id").asText());
        answer(test, "您的饮食习惯是？", 1, "提交");
        waitFor(test::isFinishing);

        AssessmentResultActivity result = follow(test, AssessmentResultActivity.class);
        waitForText(result, "得分7，亚健康，建议调理");
        assertShows(result, "您最近一周的睡眠情况如何？,偶尔失眠", "您平时容易感到疲劳吗？,经常", "您的饮食习惯是？,偶尔油腻");
        result.findViewById(R.id.zixun).performClick();
        started(result, DoctorConsultationActivity.class);
    }

    /** Waits for the question, checks an answer and presses the button (checked for its label). */
    private void answer(SSICAActivity test, String question, int position, String button) {
        waitForText(test, question);
        assertEquals(button, text(test, R.id.next));
        ListView answers = (ListView) test.findViewById(R.id.lv);
        answers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        answers.layout(0, 0, 480, 2000);
        ((CheckBox) answers.getChildAt(position)).performClick();
        test.findViewById(R.id.next).performClick();
    }
}
