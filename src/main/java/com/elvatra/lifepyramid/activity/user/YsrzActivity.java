/*
 * An Android screen that collects a profile form (photo, sex, age, area, intro, two certificate
 * images, keshi and zhicheng) and posts it to the addys endpoint. When the launching intent has
 * type "2", it first fetches the stored profile and fills both the visible fields and the hidden
 * IDs. Values arrive three ways: dialog callbacks, child screens through onActivityResult (where
 * the result code picks the field), and EventBus events from picker screens. An avatar goes from
 * the camera result to a thumbnail built on a worker thread, then to an upload on the main thread
 * that sets imgPath. Submitting reads every field at once and closes the screen only when the
 * server returns code 0.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.input.LocationSelectActivity;
import com.elvatra.lifepyramid.activity.user.common.AddAddressActivity;
import com.elvatra.lifepyramid.callback.StringCallback;
import com.elvatra.lifepyramid.entity.AreaEntity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.MyYsInfoEntity;
import com.elvatra.lifepyramid.entity.TimeEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.factory.UploadImgFactory;
import com.elvatra.lifepyramid.utils.CameraUtils;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.utils.XFileUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YsrzActivity extends BaseActivity {

	private SimpleDraweeView img;
	private UploadEntity uploadEntity;
	/**
	 * Server file name of the avatar, sent as uimg; set by the profile load or by a finished
	 * upload.
	 */
	private String imgPath;
	/**
	 * Stored by event 11 and put in front of the area name on event 12; if no event 11 came first,
	 * Java string concatenation writes "null" before the name.
	 */
	private String city_name;
	private String name;
	private String area_id;
	private TextView address;
	private EditText ed_name, ed_yy, ed_wx, ed_mobile;
	private TextView tv_intro, shengfenzheng, jinengzhengshu, jineng, zhicheng, keshi;
	private String type;
	/**
	 * pic_sfz and pic_jn hold the image references returned by the two certificate screens (result
	 * codes 4 and 3), or the stored ones after a profile load.
	 */
	private String pic_sfz;
	private String zhicheng_id;
	private String keshi_id;
	private String pic_jn;
	/**
	 * Set only by the age dialog; the submit reads tv_age's text instead, so a prefilled age is
	 * sent as well.
	 */
	private String age;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ys_info);
		super.onCreate(savedInstanceState);
		// Registers for area, department and title selections posted by the picker screens;
		// onDestroy unregisters.
		EventBus.getDefault().register(this);
		type = getIntent().getStringExtra("type");
		btn_right.setText("确定");
		btn_right.setOnClickListener(this);
		initView();
		// Only type "2" loads the stored profile; any other value starts with an empty form.
		if (type.equals("2")) {
			loadData();
		}
	}

	private CameraUtils cameraUtils;

	private void initView() {
		cameraUtils = new CameraUtils(this);
		img = (SimpleDraweeView) this.findViewById(R.id.my_image_view);
		sex = (TextView) findViewById(R.id.sex);
		tv_age = (TextView) findViewById(R.id.age);
		address = (TextView) findViewById(R.id.address);
		tv_intro = (TextView) findViewById(R.id.intro);

		shengfenzheng = (TextView) findViewById(R.id.shengfengzhen);
		jinengzhengshu = (TextView) findViewById(R.id.jinengzhengshu);
		jineng = (TextView) findViewById(R.id.jineng);
		zhicheng = (TextView) findViewById(R.id.zhicheng);
		keshi = (TextView) findViewById(R.id.keshi);

		ed_name = (EditText) findViewById(R.id.ed_name);
		ed_mobile = (EditText) findViewById(R.id.ed_mobile);
		ed_yy = (EditText) findViewById(R.id.ed_yy);
		ed_wx = (EditText) findViewById(R.id.ed_wx);
	}

	/**
	 * GET with no parameters; besides the views, it fills imgPath, area_id, the certificate
	 * pictures and both IDs, so an unedited form resubmits the stored values.
	 */
	private void loadData() {
		ParamsMap params = new ParamsMap();
		x.http().get(this, ConstHost.URL + "/index.php/app/yymember/ysprofile", params,
				new XCallback.XCallbackEntity<MyYsInfoEntity>() {

					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(int code, String msg, MyYsInfoEntity data) {
						// A non-zero code leaves the form as it was and shows nothing.
						if (code == 0) {
							ImageUtil.bindImage(img, data.getUimg());
							sex.setText(data.getSex_msg());
							tv_age.setText(data.getAge());
							address.setText(data.getArea_name_msg());
							ed_name.setText(data.getName());
							ed_mobile.setText(data.getMobile());
							tv_intro.setText(data.getIntro());
							ed_wx.setText(data.getWx());
							ed_yy.setText(data.getHospital());
							imgPath = data.getUimg();
							area_id = data.getArea_id();
							pic_sfz = data.getSfz_pic();
							pic_jn = data.getJz_pic();
							keshi.setText(data.getYs_office_msg());
							zhicheng.setText(data.getPosts_msg());
							keshi_id = data.getYs_office();
							zhicheng_id = data.getPosts();
							jinengzhengshu.setText("已上传");
							shengfenzheng.setText("已上传");
						}
					}

					@Override
					public TypeReference getTypeReference() {
						// Gives Jackson the full XResult wrapper type so the data part is bound as
						// MyYsInfoEntity.
						return new TypeReference<XResult<MyYsInfoEntity>>() {
						};
					}
				});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tx:
			DialogShow.showAddPicAlert(this, cameraUtils);
			break;
		case R.id.rl_sex:
			DialogShow.sex(this, new StringCallback() {

				@Override
				public void onSuccess(String str) {
					sex.setText(str);
				}
			});
			break;

		case R.id.rl_age:
			DialogShow.age(this, new com.elvatra.lifepyramid.callback.Callback<TimeEntity>() {

				@Override
				public void onSuccess(TimeEntity timeEntity) {
					// The picked year loses its 年 suffix and is subtracted from the current year;
					// a pick 40 below the current year gives age 40, ignoring month and day.
					String year = timeEntity.getYear().replace("年", "");
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
					Date curDate = new Date(System.currentTimeMillis());
					String str = formatter.format(curDate);
					// parseInt throws NumberFormatException if the year text still holds
					// non-digits after the suffix is removed.
					int i = Integer.parseInt(str) - Integer.parseInt(year);
					age = "" + i;
					tv_age.setText(age);
				}

				@Override
				public void onFinished() {
				}
			});
			break;
		case R.id.rl_dizhi:
			// Type "0" goes to the location picker; its picks come back as events 11 and 12, not
			// as an activity result.
			Intent intent = new Intent(this, LocationSelectActivity.class);
			intent.putExtra("type", "0");
			startActivity(intent);
			break;
		case R.id.rl_shengfenzehn:
			Intent intent3 = new Intent(this, IdCardActivity.class);
			// The request codes 4, 3 and 0 are never checked; onActivityResult switches on the
			// result code each child screen returns.
			startActivityForResult(intent3, 4);
			break;
		case R.id.rl_jinengzhengshu:
			Intent intent2 = new Intent(this, CommonPhotosActivity.class);
			intent2.putExtra("title", "添加技能证书");
			intent2.putExtra("type", "1");
			startActivityForResult(intent2, 3);
			break;
		case R.id.rl_intro:
			Intent intent1 = new Intent(this, AddAddressActivity.class);
			intent1.putExtra("content", tv_intro.getText().toString());
			startActivityForResult(intent1, 0);
			break;
		case R.id.rl_keshi:
			// The keshi and zhicheng pickers are started without a result; their choices arrive as
			// events 19 and 20.
			Intent intent5 = new Intent(this, RecycleKeshiActivity.class);
			startActivity(intent5);
			break;
		case R.id.rl_zhicheng:
			Intent intent6 = new Intent(this, RecycleZhichengActivity.class);
			startActivity(intent6);
			break;
		case R.id.btn_right:
			// Male text maps to 1, female to 2, and any other text, including empty, to 0.
			int i_sex = 0;
			if (sex.getText().toString().equals("男")) {
				i_sex = 1;
			} else if (sex.getText().toString().equals("女")) {
				i_sex = 2;
			}
			ParamsMap p = new ParamsMap();
			// imgPath and area_id come from the loaded profile when editing, or from a new avatar
			// upload or area pick.
			p.put("uimg", imgPath);
			p.put("name", ed_name.getText().toString());
			p.put("sex", i_sex + "");
			p.put("mobile", ed_mobile.getText().toString());
			p.put("area_id", area_id);
			p.put("wx", ed_wx.getText().toString());
			p.put("hospital", ed_yy.getText().toString());
			p.put("ys_office", keshi_id);
			p.put("posts", zhicheng_id);
			p.put("intro", tv_intro.getText().toString());
			p.put("sfz_pic", pic_sfz);
			p.put("jz_pic", pic_jn);
			p.put("age", tv_age.getText().toString());
			p.put("intro", tv_intro.getText().toString());
			// The server message is always toasted; the screen closes only on code 0, so after an
			// error the user can correct the form and submit again.
			x.http().post(this, ConstHost.URL + "/index.php/app/yymember/addys", p,
					new XCallback.XCallbackEntity<Object>() {
						@Override
						public void onFinished() {

						}

						@Override
						public TypeReference getTypeReference() {
							return null;
						}

						@Override
						public void onSuccess(int code, String msg, Object data) {
							XToastUtil.showToast(YsrzActivity.this, msg);
							if(code==0){
								YsrzActivity.this.finish();
							}
						}
					});

			break;
		default:
			break;
		}
	}

	private String intro;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera results are handled first; when cameraUtils accepts the result, the thumbnail and
		// upload start and the field switch is skipped.
		if (cameraUtils.onResultImage(requestCode, resultCode, data)) {
			// 上传图片处理
			uploadFile();
			return;
		}
		// The child screens report which field they filled through the result code
		switch (resultCode) {
		// RESULT_OK carries the edited intro under "info"; if data or its extras are null, the
		// exception is swallowed and the intro stays unchanged.
		case RESULT_OK:
			try {
				intro = data.getExtras().getString("info");
				tv_intro.setText(intro);
			} catch (Exception e) {
			}

			break;
		// Result code 3 carries the certificate picture under "pic"; an empty or missing value
		// shows a toast and leaves pic_jn empty, and it is sent that way.
		case 3:
			try {
				pic_jn = data.getExtras().getString("pic");
				if (!TextUtils.isEmpty(pic_jn)) {
					jinengzhengshu.setText("已上传");
				} else {
					XToastUtil.showToast(this, "照片上传失败，请重新上传");
				}
			} catch (Exception e) {
			}
			break;
		// Result code 4 carries its picture under "sb", with the same empty-value handling as code
		// 3.
		case 4:
			try {
				pic_sfz = data.getExtras().getString("sb");
				if (!TextUtils.isEmpty(pic_sfz)) {
					shengfenzheng.setText("已上传");
				} else {
					XToastUtil.showToast(this, "照片上传失败，请重新上传");
				}
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Builds the thumbnail off the main thread in the cache directory, naming the file after the
	 * current milliseconds so repeat uploads don't overwrite each other; 512 is passed as the size
	 * argument.
	 */
	private void uploadFile() {
		// 开始上传
		new Thread() {
			public void run() {
				final long time = new Date().getTime();
				final String thumbPath = XFileUtil.getCacheDownloadDir(YsrzActivity.this) + "/" + time + ".jpg";
				try {
					XImageUtil.ratioAndGenThumb(cameraUtils.imgPath, thumbPath, 512, false);
				} catch (Exception e) {
				}
				// The upload call and any view updates run back on the UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						uploadEntity = new UploadEntity();
						uploadEntity.path = thumbPath;
						uploadEntity.isthis = true;
						upLoadFile(thumbPath);
					}
				});

			};
		}.start();
	}

	/**
	 * On success the server's file name replaces imgPath, so the next submit sends it as uimg, and
	 * the image view is rebound to it.
	 */
	private void upLoadFile(String thumbPath) {
		UploadImgFactory.uploadIcon(this, thumbPath,
				new com.elvatra.lifepyramid.callback.Callback<UploadEntity>() {

					@Override
					public void onSuccess(UploadEntity result) {
						imgPath = result.getFile_name();
						ImageUtil.bindImage(img, imgPath);
					}

					@Override
					public void onFinished() {
					}
				});
	}

	private TextView sex;
	private TextView tv_age;

	/**
	 * MAIN mode delivers on the UI thread, so views are updated directly; event types other than
	 * 11, 12, 19 and 20, or payloads of the wrong class, are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void helloEventBus(EventEntity eventEntity) {
		switch (eventEntity.getType()) {
		case 11:
			if (eventEntity.getMsg() instanceof AreaEntity) {
				AreaEntity areaEntity = (AreaEntity) eventEntity.getMsg();
				city_name = areaEntity.getArea_name();
			}
			break;
		case 12:
			if (eventEntity.getMsg() instanceof AreaEntity) {
				AreaEntity areaEntity = (AreaEntity) eventEntity.getMsg();
				name = areaEntity.getArea_name();
				area_id = areaEntity.getKey_id();
				address.setText(city_name + name);
			}
			break;
		case 19:
			if (eventEntity.getMsg() instanceof TitleEntity) {
				TitleEntity titleEntity = (TitleEntity) eventEntity.getMsg();
				keshi.setText(titleEntity.getTitle());
				keshi_id = titleEntity.getKey_id();
			}
			break;

		case 20:
			if (eventEntity.getMsg() instanceof TitleEntity) {
				TitleEntity titleEntity = (TitleEntity) eventEntity.getMsg();
				zhicheng.setText(titleEntity.getTitle());
				zhicheng_id = titleEntity.getKey_id();
			}
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After unregistering, no picker events reach a destroyed screen.
		EventBus.getDefault().unregister(this);
	}

}
