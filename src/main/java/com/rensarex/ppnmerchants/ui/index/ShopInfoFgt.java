/*
 * Edits a merchant's shop profile. requestData fetches the current record, and onSuccess fills the
 * form and mirrors the values in fields. Taps in onClick change those fields or open pickers, and
 * toSave then storeInfo check everything and upload it. The three server calls share onSuccess and
 * are told apart by their what code: 0 loads the shop, 1 loads the discount options, 2 is the save
 * reply. Image picks go through one TakePhoto instance, and checkpic, set before each dialog
 * opens, tells takeSuccess which image a result belongs to. An empty s_id from the server marks a
 * new shop, which changes both the form setup and the save call.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DateTool;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.android.frame.view.dialog.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ChooseGoodsZKAdapter;
import com.rensarex.ppnmerchants.adapter.ChooseZhekouAdapter;
import com.rensarex.ppnmerchants.adapter.GridChoosePhotoAdapter;
import com.rensarex.ppnmerchants.bean.ShopInfo;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.bean.ZheKouBean;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseFgt;
import com.rensarex.ppnmerchants.utils.FullyGridLayoutManager;
import com.rensarex.ppnmerchants.utils.MyLocationUtil;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 店铺信息设置
 */
public class ShopInfoFgt extends BaseFgt implements TakePhoto.TakeResultListener, InvokeListener {
	@Bind(R.id.imgv_head)
	SimpleDraweeView imgvHead; // 招牌
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView; // 详情
	@Bind(R.id.et_store_name)
	EditText etStoreName; // 店铺名称
	@Bind(R.id.tv_store_type)
	TextView tvStoreType; // 店铺类型
	@Bind(R.id.linerly_shoptype)
	LinearLayout linerlyShoptype;
	@Bind(R.id.et_phone)
	EditText etPhone; // 电话号
	@Bind(R.id.et_store_address)
	EditText etStoreAddress;
	@Bind(R.id.et_store_introduction)
	EditText etStoreIntroduction; // 介绍
	@Bind(R.id.et_store_detail_address)
	EditText etStoreDetailAddress; // 地址
	@Bind(R.id.tv_start_time)
	TextView tvStartTime;
	@Bind(R.id.tv_end_time)
	TextView tvEndTime;
	@Bind(R.id.et_licence_number)
	EditText etLicenceNumber; // 执照号码
	@Bind(R.id.tv_discount)
	TextView tvDiscount; // 积分比例
	@Bind(R.id.imgv_business)
	SimpleDraweeView imgvBusiness; // 营业执照
	@Bind(R.id.tv_areainfo)
	TextView tvAreaInfo;
	@Bind(R.id.tv_yes_choose)
	TextView tvYesChoose; // 是否支持线上消费
	@Bind(R.id.tv_no_choose)
	TextView tvNoChoose; // 是否支持线上消费
	@Bind(R.id.tv_yes_send)
	TextView tvYesSend; // 是否支持快递配送
	@Bind(R.id.tv_no_send)
	TextView tvNoSend; // 是否支持快递配送

	/**
	 * Created lazily by getTakePhoto. invokeParam holds a picker call paused for a permission
	 * prompt until onRequestPermissionsResult resumes it.
	 */
	private TakePhoto takePhoto;
	private InvokeParam invokeParam;
	/**
	 * Scratch slot for the Fresco disk-cache lookups in toSave. It is reused for each image, so
	 * its value only matters right after each lookup.
	 */
	FileBinaryResource resource;
	/**
	 * Set in takeSuccess when the user picks a new sign or licence image. toSave then keeps that
	 * picked file instead of replacing it with the cached server copy.
	 */
	private boolean is_sign_change, is_licence_change;

	/**
	 * Server record from the what=0 reply. onClick for imgv_business and toSave both read it, so
	 * it must be loaded before either runs.
	 */
	ShopInfo shopInfo;
	/**
	 * list is the adapter's backing list of detail image Uris: remote URLs from the server and
	 * file Uris from picks. intro_thumb is rebuilt from it in toSave, one File or null per entry,
	 * in the same order.
	 */
	List<Uri> list = new ArrayList<>();
	List<File> intro_thumb = new ArrayList<>();
	MyLocationUtil myLocationUtil;
	private GridChoosePhotoAdapter adapter;
	TimePickerView pickerView;
	MaterialDialog itemDialog;
	File sign_thumb, licence_thumb;
	/**
	 * Values sent on save. The text fields are reread from the views in storeInfo. type, area,
	 * city and the two times come only from pickers, from location or from the loaded record.
	 */
	String store_name = "", type = "", phone = "", address = "", area = "", introduce = "", addr = "", city = "",
			start_time = "", end_time = "", licence_number = "", discounts = "";
	List<ZheKouBean> zk_list = new ArrayList<ZheKouBean>();
	/**
	 * Flags for discount ids 1, 2 and 3, each '0' or '1'. They are set by the discount confirm
	 * button or by the loaded record and are sent as they stand.
	 */
	String isa = "0", isb = "0", isc = "0";
	/**
	 * Tells takeSuccess which image a photo result is for: 0 is the sign, 1 the detail images, and
	 * any other value (2 is used) the licence.
	 */
	int checkpic = 0;
	int currentPhotoCount = 0;
	String isOnlineBuy = "0"; // 是否支持线上消费
	String is_song = "0"; // 快递配送

	@Override
	public int getLayoutId() {
		return R.layout.shop_info_fgt;
	}

	@Override
	public void initData() {
		/***
		 * 裁剪照片
		 */
		setCropp(true);
		// The 1:1 crop applies to every pick, including the multi-image detail picks.
		setCropAspect(1, 1);

		// Limits the licence number to ASCII letters and digits. Any other typed character is
		// rejected by the key listener.
		String digists = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
		etLicenceNumber.setKeyListener(DigitsKeyListener.getInstance(digists));

		// One picker is made here. The start-time handler reuses it, while the end-time handler
		// replaces it with a new one.
		pickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
		adapter = new GridChoosePhotoAdapter(getContext(), list);
		// The adapter allows at most 4 detail images, laid out in 3 columns.
		adapter.setMax_size(4);
		recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 3));
		recyclerView.setAdapter(adapter);
		adapter.setListener(new GridChoosePhotoAdapter.OnChoosePhotoListener() {

			@Override
			public void toChoosePhoto() {
				checkpic = 1;
				// Only the remaining slots are offered. With 1 image already in list, limit = 4 -
				// 1 = 3.
				setLimit(adapter.getMax_size() - list.size());
				initMorePhotoDialog();
			}
		});

	}

	@Override
	public void requestData() {
		showLoadingDialog("");
		// what=0 routes the reply to the first case in onSuccess.
		new Shop().StoreInfo(UserManger.getUserInfo().getRet().getSid(), this, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than OK are ignored, so a cancelled type choice or a cancelled photo
		// leaves the current values unchanged.
		if (resultCode == getActivity().RESULT_OK) {
			// 100 is the request code used when opening ShopTypeAty. The label shows "sub" (each
			// choice as "parent > title"), and type keeps the id that is sent on save.
			if (requestCode == 100) {
				tvStoreType.setText(data.getStringExtra("sub"));
				type = data.getStringExtra("id");
			} else {
				// Every other request code is handed to TakePhoto, which then calls takeSuccess,
				// takeFail or takeCancel.
				getTakePhoto().onActivityResult(requestCode, resultCode, data);
			}
		}

	}

	@Override
	public void onSuccess(String result, Call call, Response response, int what) {
		switch (what) {
		case 0:
			shopInfo = AppJsonUtil.getObject(result, ShopInfo.class);
			// An empty s_id means no shop exists yet. The form stays empty, and a location request
			// fills address, area and city from the first fix.
			if (TextUtils.isEmpty(shopInfo.getS_id())) {//新添加
				etLicenceNumber.setFocusable(true);
				myLocationUtil = new MyLocationUtil(getContext(), new MyLocationUtil.MyLocationListener() {

					@Override
					public void sussessLocation(double lat, double lon, AMapLocation location) {
						myLocationUtil.Getcoordinatr();
						address = location.getAddress();
						etStoreAddress.setText(address);
						area = myLocationUtil.getArea();
						city = location.getCity();
						// Coordinates are kept in UserManger as strings. storeInfo reads them back
						// for both the add call and the edit call.
						UserManger.setLat(location.getLatitude() + "");
						UserManger.setLng(location.getLongitude() + "");
					}

					@Override
					public void error() {
						showToast("定位失败，请重新定位");

					}
				});
			}
			else {
				imgvHead.setImageURI(shopInfo.getSign_thumb());
				etStoreName.setText(shopInfo.getStore_name());
				if (TextUtils.isEmpty(shopInfo.getUp_type_name())) {
					tvStoreType.setText("");
				}
				else {
					tvStoreType.setText(shopInfo.getUp_type_name() + " > " + shopInfo.getType_name());
				}
				etPhone.setText(shopInfo.getPhone());
				etStoreAddress.setText(shopInfo.getAddr());
				etStoreDetailAddress.setText(shopInfo.getAddress());
				etStoreIntroduction.setText(shopInfo.getIntroduce());
				tvStartTime.setText(shopInfo.getStart());
				tvEndTime.setText(shopInfo.getFinish());
				tvDiscount.setText(shopInfo.getDiscounts());
				// list is the adapter's own list, so it is cleared and refilled in place before
				// notifyDataSetChanged; a new list object would not be shown.
				list.clear();
				for (int i = 0; i < shopInfo.getIntro_thumb().size(); i++) {
					list.add(Uri.parse(shopInfo.getIntro_thumb().get(i)));
				}

				// These fields mirror the loaded record so that storeInfo can resend unchanged
				// values the form does not hold as text.
				type = shopInfo.getType();
				area = shopInfo.getArea();
				city = shopInfo.getCity();
				start_time = shopInfo.getStart();
				end_time = shopInfo.getFinish();
				discounts = shopInfo.getDiscounts();
				isa = shopInfo.getIsa();
				isb = shopInfo.getIsb();
				isc = shopInfo.getIsc();
				licence_number = shopInfo.getLicence_number();
				etLicenceNumber.setText(shopInfo.getLicence_number());
				imgvBusiness.setImageURI(shopInfo.getLicence_thumb());
				// Licence status '0' leaves the licence number and image editable. Any other
				// status locks both (see the imgv_business case in onClick).
				if (shopInfo.getLicence_status().equals("0")) {
					etLicenceNumber.setFocusable(true);
					showToast("请完善营业执照信息");
				}
				else {
					etLicenceNumber.setFocusable(false);
				}
				adapter.notifyDataSetChanged();
				tvAreaInfo.setText(shopInfo.getCity() + " " + shopInfo.getArea());
			}
			// Runs for new and existing shops alike. When online buying is already on, meaning any
			// value other than '0', both buttons are disabled so the choice cannot be undone here.
			isOnlineBuy = shopInfo.getTypes();
			if (isOnlineBuy.equals("0")) {
				tvNoChoose.setSelected(true);
				tvYesChoose.setSelected(false);
			}
			else {
				tvYesChoose.setSelected(true);
				tvNoChoose.setSelected(false);
				tvYesChoose.setEnabled(false);
				tvNoChoose.setEnabled(false);
			}
			is_song = shopInfo.getIs_song();
			if (is_song.equals("0")) {
				tvYesSend.setSelected(false);
				tvNoSend.setSelected(true);
			}
			else {
				tvYesSend.setSelected(true);
				tvNoSend.setSelected(false);
			}
			break;
		case 1:
			// Options are replaced, not appended, so a second fetch does not duplicate entries in
			// the dialog.
			zk_list.clear();
			zk_list.addAll(AppJsonUtil.getArrayList(result, ZheKouBean.class));
			chooseCoreDialog();
			break;
		case 2:
			// 设置成功
			showToast(AppJsonUtil.getResultInfo(result).getMessage());
			// The s_id from the reply is stored in the cached user, so later requests treat the
			// shop as existing. The screen then closes.
			UserInfo userInfo = UserManger.getUserInfo();
			userInfo.setS_id(AppJsonUtil.getString(result, "s_id"));
			UserManger.setUserInfo(userInfo);
			getActivity().finish();
			break;
		}
		// Called after every case, including a what code not listed above.
		super.onSuccess(result, call, response, what);
	}

	@Override
	public void takeSuccess(TResult result) {
		// checkpic was set by the tap that opened the dialog. Cases 0 and 2 come from photoDialog,
		// which picks one image, so getImage is used for them.
		if (checkpic == 0) {
			is_sign_change = true;
			sign_thumb = new File(result.getImage().getCompressPath());
			imgvHead.setImageURI(Uri.fromFile(sign_thumb));
		} else if (checkpic == 1) {
			// Detail picks are appended after the existing images. The limit passed to the picker
			// keeps the total within 4.
			for (int i = 0; i < result.getImages().size(); i++) {
				list.add(Uri.fromFile(new File(result.getImages().get(i).getCompressPath())));
			}
			adapter.notifyDataSetChanged();
		} else {
			is_licence_change = true;
			licence_thumb = new File(result.getImage().getCompressPath());
			imgvBusiness.setImageURI(Uri.fromFile(licence_thumb));
		}
	}

	/**
	 * Failures and cancels leave the current images and the change flags as they were.
	 */
	@Override
	public void takeFail(TResult result, String msg) {
	}

	@Override
	public void takeCancel() {
	}

	public TakePhoto getTakePhoto() {
		if (takePhoto == null) {
			// The proxy routes each TakePhoto call through invoke so the permission check runs
			// first. It is created only once, so a paused call and its later result reach the same
			// instance.
			takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
		}
		return takePhoto;
	}

	private void chooseCoreDialog() {
		// The dialog is built once and then reused with its list still showing zk_list. Later taps
		// reopen it without fetching again (see linerly_discount in onClick).
		if (itemDialog != null) {
			itemDialog.show();
		} else {
			itemDialog = new MaterialDialog(getContext());
			View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_item_choose_layout, null);
			itemDialog.setMDNoTitle(true);
			itemDialog.setMDNoMessage(true);
			itemDialog.setMDNomButton1(true); // 只有一个按钮
			itemDialog.setMDCustomView(view);
			itemDialog.setMDOnTouchOutside(true);

			((TextView) view.findViewById(R.id.tv_title)).setText("积分比例");
			ListView listView = (ListView) view.findViewById(R.id.listview);
			final ChooseGoodsZKAdapter chooseadapter = new ChooseGoodsZKAdapter(getContext(), zk_list,
					R.layout.advert_time_item);
			listView.setAdapter(chooseadapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					chooseadapter.setChooseIndex(position);
					// Only the label changes here. storeInfo reads tvDiscount back as discounts
					// when saving.
					tvDiscount.setText(zk_list.get(position).getJifen());
					chooseadapter.notifyDataSetChanged();
					itemDialog.dismiss();
				}
			});
			itemDialog.show();

		}
	}

	/**
	 * Shares itemDialog with chooseCoreDialog, so whichever method builds it first decides the
	 * dialog that both of them show.
	 */
	private void chooseZhekouDialog() {
		if (itemDialog != null) {
			itemDialog.show();
		} else {
			itemDialog = new MaterialDialog(getContext());
			View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_item_choose_layout, null);
			itemDialog.setMDNoTitle(true);
			itemDialog.setMDNoMessage(true);
			itemDialog.setMDCustomView(view);
			itemDialog.setMDOnTouchOutside(true);

			((TextView) view.findViewById(R.id.tv_title)).setText("折扣比例(至少选择2个)");
			ListView listView = (ListView) view.findViewById(R.id.listview);
			final ChooseZhekouAdapter chooseadapter = new ChooseZhekouAdapter(getContext(), zk_list,
					R.layout.advert_time_item);
			listView.setAdapter(chooseadapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Each tap toggles one option. Nothing reaches the flags until the confirm
					// button is pressed.
					zk_list.get(position).setIschoose(!zk_list.get(position).getIschoose());
					chooseadapter.notifyDataSetChanged();
				}
			});

			itemDialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {

				@Override
				public void dialogBtnOnClick() {
					// Rebuilds all three flags from the choices. Example: with ids 1 and 3 chosen
					// and jifen '5' and '10', isa='1', isb='0', isc='1', and the label becomes ' 5
					// 10' with a leading space.
					String tmp_zk = "";
					for (ZheKouBean zheKouBean : zk_list) {
						if (zheKouBean.getIschoose()) {
							switch (zheKouBean.getId()) {
							case "1":
								isa = "1";
								break;
							case "2":
								isb = "1";
								break;
							case "3":
								isc = "1";
								break;
							}
							tmp_zk = tmp_zk + " " + zheKouBean.getJifen();
						} else {
							switch (zheKouBean.getId()) {
							case "1":
								isa = "0";
								break;
							case "2":
								isb = "0";
								break;
							case "3":
								isc = "0";
								break;
							}
						}
					}
					tvDiscount.setText(tmp_zk);
					itemDialog.dismiss();
				}
			});
			itemDialog.show();
		}
	}

	@Override
	@OnClick({ R.id.linerly_discount, R.id.tv_yes_choose, R.id.linerly_shoptype, R.id.iv_location, R.id.tv_end_time,
			R.id.tv_yes_send, R.id.tv_no_send, R.id.fbtn_save, R.id.tv_no_choose, R.id.tv_start_time, R.id.imgv_head,
			R.id.imgv_business })
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.linerly_discount:
			// The first tap fetches the options (what=1), and onSuccess then opens the dialog.
			// After that the built dialog is reused.
			if (itemDialog == null) {
				showLoadingDialog("");
				new Shop().zhekou(this, 1);
			} else {
				chooseCoreDialog();
			}
			break;
		case R.id.tv_yes_choose:
			// 选择支持
			isOnlineBuy = "1";
			tvYesChoose.setSelected(true);
			tvNoChoose.setSelected(false);
			// Choosing yes sets no lock here. The buttons are disabled only when a loaded record
			// already has online buying on.
			showToast("选择支持后，如需修改请联系推广员或客服", 4000);
			break;
		case R.id.tv_no_choose:
			// 选择拒绝
			isOnlineBuy = "0";
			tvYesChoose.setSelected(false);
			tvNoChoose.setSelected(true);
			break;
		case R.id.imgv_head:
			checkpic = 0;
			initPhotoDialog();
			break;
		case R.id.imgv_business:
			// Only a new shop or licence status '0' may change the licence image; otherwise only a
			// toast is shown.
			if (shopInfo.getLicence_status().equals("0") || TextUtils.isEmpty(shopInfo.getS_id())) {
				checkpic = 2;
				initPhotoDialog();
			}
			else {
				showToast("不能进行修改");
			}
			break;
		case R.id.tv_start_time:
			// The listener is set again on each tap, replacing the previous one, so the shared
			// picker writes the start time.
			pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date) {
					start_time = DateTool.dateToStr(date, "HH:mm");
					tvStartTime.setText(start_time);
				}
			});
			pickerView.show();
			break;
		case R.id.linerly_shoptype:
			// onActivityResult matches 100 to read the chosen type.
			startActivityForResult(ShopTypeAty.class, null, 100);
			break;
		case R.id.iv_location:
			// Each tap starts a new location request. Its result overwrites address, area, city
			// and the stored coordinates.
			myLocationUtil = new MyLocationUtil(getContext(), new MyLocationUtil.MyLocationListener() {

				@Override
				public void sussessLocation(double lat, double lon, AMapLocation location) {
					myLocationUtil.Getcoordinatr();
					address = location.getAddress();
					etStoreAddress.setText(address);
					area = myLocationUtil.getArea();
					city = location.getCity();
					UserManger.setLat(location.getLatitude() + "");
					UserManger.setLng(location.getLongitude() + "");
				}

				@Override
				public void error() {
					showToast("定位失败，请重新定位");

				}
			});
			break;
		case R.id.tv_end_time:
			// End time gets a new picker on each tap. pickerView then refers to it, and the next
			// start-time tap reuses this one with its handler replaced.
			pickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
			pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date) {
					end_time = DateTool.dateToStr(date, "HH:mm");
					tvEndTime.setText(end_time);
				}
			});
			pickerView.show();
			break;
		case R.id.tv_yes_send:
			// 选择支持
			is_song = "1";
			tvYesSend.setSelected(true);
			tvNoSend.setSelected(false);
			break;
		case R.id.tv_no_send:
			// 选择拒绝
			is_song = "0";
			tvYesSend.setSelected(false);
			tvNoSend.setSelected(true);
			break;
		case R.id.fbtn_save:
			toSave();
			break;
		default:
			break;
		}
	}

	private void toSave() {
		// Only existing shops with a sign image take this path. The upload needs Files, so images
		// that were not re-picked are read from the Fresco disk cache under their URL string. An
		// image not in that cache (none stored, or not loaded) stays null and storeInfo asks for it.
		if (!TextUtils.isEmpty(shopInfo.getSign_thumb())) {
			if (!is_sign_change) {
				resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
						.getResource(new SimpleCacheKey(shopInfo.getSign_thumb().toString()));
				sign_thumb = resource == null ? null : resource.getFile();
			}
			if (!is_licence_change) {
				resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
						.getResource(new SimpleCacheKey(shopInfo.getLicence_thumb().toString()));
				licence_thumb = resource == null ? null : resource.getFile();
			}
		}
		// Rebuilt on every save so that intro_thumb matches list one for one.
		intro_thumb.clear();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).toString().contains("http")) {
				resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
						.getResource(new SimpleCacheKey(list.get(i).toString()));
				intro_thumb.add(resource == null ? null : resource.getFile());
			} else {
				intro_thumb.add(new File(list.get(i).getPath()));
			}
		}
		storeInfo();
	}

	private void storeInfo() {
		// Text fields are reread at save time, so any edit made after loading is what gets sent.
		store_name = etStoreName.getText().toString();
		phone = etPhone.getText().toString();
		addr = etStoreAddress.getText().toString();
		address = etStoreDetailAddress.getText().toString();
		introduce = etStoreIntroduction.getText().toString();
		licence_number = etLicenceNumber.getText().toString();
		discounts = tvDiscount.getText().toString();

		// Checks run in this order and stop at the first failure with a toast. Nothing is sent
		// unless all of them pass.
		if (sign_thumb == null) {
			showToast("请设置招牌图片");
			return;
		}

		// A null in intro_thumb is a remote detail image that was missing from the disk cache.
		if (list.size() == 0 || intro_thumb.contains(null)) {
			showToast("请设置详情图片");
			return;
		}

		// A name made only of spaces counts as empty; tabs and other whitespace are not removed.
		if (TextUtils.isEmpty(store_name) || TextUtils.isEmpty(store_name.replace(" ", ""))) {
			showToast("请输入店铺名称");
			return;
		}

		if (TextUtils.isEmpty(phone)) {
			showToast("请输入联系电话");
			return;
		}

		if (TextUtils.isEmpty(type)) {
			showToast("请选择店铺类型");
			return;
		}

		// addr is the located address from etStoreAddress, and address is the typed detail line
		// from etStoreDetailAddress.
		if (TextUtils.isEmpty(addr)) {
			showToast("请定位店铺地址");
			return;
		}

		if (TextUtils.isEmpty(address) || TextUtils.isEmpty(address.replace(" ", ""))) {
			showToast("请输入详细地址");
			return;
		}

		if (TextUtils.isEmpty(licence_number)) {
			showToast("请输入营业执照编号");
			return;
		}

		if (licence_thumb == null) {
			showToast("请设置营业执照");
			return;
		}
		
		if(TextUtils.isEmpty(start_time)) {
			showToast("请选择开始时间");
			return;
		}
		if(TextUtils.isEmpty(end_time)) {
			showToast("请选择结束时间");
			return;
		}
		if(TextUtils.isEmpty(discounts)) {
			showToast("请选择积分比例");
			return;
		}
		if (TextUtils.isEmpty(introduce)) {
			showToast("请输入店铺介绍");
			return;
		}

		showLoadingDialog("");
		// Both calls send the same fields under what=2. The loaded s_id alone picks add or edit.
		if (TextUtils.isEmpty(shopInfo.getS_id())) {
			new Shop().add_StoreInfo(UserManger.getUserInfo().getRet().getSid(), sign_thumb, intro_thumb, store_name,
					type, phone, address, area, UserManger.getLng() + "", UserManger.getLat() + "", introduce, addr,
					city, start_time, end_time, discounts, isOnlineBuy, is_song, isa, isb, isc, licence_number,
					licence_thumb, this, 2);
		} else {
			new Shop().edit_StoreInfo(UserManger.getUserInfo().getRet().getSid(), sign_thumb, intro_thumb, store_name,
					type, phone, address, area, UserManger.getLng() + "", UserManger.getLat() + "", introduce, addr,
					city, start_time, end_time, discounts, isOnlineBuy, is_song, isa, isb, isc, licence_number,
					licence_thumb, this, 2);
		}
	}

	/**
	 * Picker settings are read when a choice button is clicked, so a change takes effect on the
	 * next pick.
	 */
	private boolean isCrop;
	private int limit;
	private int cropX;
	private int cropY;

	protected void setCropp(boolean isCrop) {
		this.isCrop = isCrop;
		// Drops the cached single-image dialog so it is rebuilt the next time it opens.
		photoDialog = null;
	}

	protected void setLimit(int limit) {
		// Only the detail-image dialog passes limit to the picker; the single-image dialog always
		// asks for 1.
		this.limit = limit;
	}

	protected void setCropAspect(int x, int y) {
		cropX = x;
		cropY = y;
		photoDialog = null;
	}

	public Uri getImageUri() {
		// Capture target in a folder named after the app, with the current milliseconds as the
		// file name. Missing parent folders are created first.
		File file = new File("/sdcard/" + getResources().getString(R.string.app_name) + "/img/",
				System.currentTimeMillis() + ".jpg");
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		return Uri.fromFile(file);
	}

	private FormBotomDialogBuilder morephotoDialog; // 图片

	public void initMorePhotoDialog() {
		if (morephotoDialog != null) {
			morephotoDialog.show();
		} else {
			morephotoDialog = new FormBotomDialogBuilder(getContext());
			View view = getActivity().getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
			morephotoDialog.setFB_AddCustomView(view);
			View.OnClickListener listenrer = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// fbtn_one captures from the camera, fbtn_two picks from the gallery up to
					// limit images, and fbtn_three only closes the dialog.
					if (v.getId() == R.id.fbtn_one) {
						CropOptions cropOptions1 = new CropOptions.Builder().setAspectX(cropX).setAspectY(cropY)
								.setWithOwnCrop(false).create();
						// Compression aims at no more than 100 * 1024 = 102400 bytes and 1200
						// pixels.
						CompressConfig config1 = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1200)
								.create();
						getTakePhoto().onEnableCompress(config1, true); // 设置为需要压缩
						if (isCrop) {
							getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), cropOptions1);
						} else {
							getTakePhoto().onPickFromCapture(getImageUri());
						}
						morephotoDialog.dismiss();
					}
					if (v.getId() == R.id.fbtn_two) {
						CropOptions cropOptions = new CropOptions.Builder().setAspectX(cropX).setAspectY(cropY)
								.setWithOwnCrop(false).create();
						CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1200)
								.create();
						getTakePhoto().onEnableCompress(config, true); // 设置为需要压缩
						if (isCrop) {
							getTakePhoto().onPickMultipleWithCrop(limit, cropOptions);
						} else {
							getTakePhoto().onPickMultiple(limit);
						}
						morephotoDialog.dismiss();
					}
					if (v.getId() == R.id.fbtn_three) {
						morephotoDialog.dismiss();
					}
				}
			};
			view.findViewById(R.id.fbtn_one).setOnClickListener(listenrer);
			view.findViewById(R.id.fbtn_two).setOnClickListener(listenrer);
			view.findViewById(R.id.fbtn_three).setOnClickListener(listenrer);
			morephotoDialog.show();
		}
	}

	private FormBotomDialogBuilder photoDialog; // 图片

	/**
	 * Same layout and buttons as initMorePhotoDialog, but the gallery pick is fixed at one image,
	 * since the sign and the licence each hold one.
	 */
	public void initPhotoDialog() {
		if (photoDialog != null) {
			photoDialog.show();
		} else {
			photoDialog = new FormBotomDialogBuilder(getContext());
			View view = getActivity().getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
			photoDialog.setFB_AddCustomView(view);
			View.OnClickListener listenrer = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (v.getId() == R.id.fbtn_one) {
						CropOptions cropOptions1 = new CropOptions.Builder().setAspectX(cropX).setAspectY(cropY)
								.setWithOwnCrop(false).create();
						CompressConfig config1 = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1200)
								.create();
						getTakePhoto().onEnableCompress(config1, true); // 设置为需要压缩
						if (isCrop) {
							getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), cropOptions1);
						} else {
							getTakePhoto().onPickFromCapture(getImageUri());
						}
						photoDialog.dismiss();
					}
					if (v.getId() == R.id.fbtn_two) {
						CropOptions cropOptions = new CropOptions.Builder().setAspectX(cropX).setAspectY(cropY)
								.setWithOwnCrop(false).create();
						CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1200)
								.create();
						getTakePhoto().onEnableCompress(config, true); // 设置为需要压缩
						if (isCrop) {
							getTakePhoto().onPickMultipleWithCrop(1, cropOptions);
						} else {
							getTakePhoto().onPickMultiple(1);
						}
						photoDialog.dismiss();
					}
					if (v.getId() == R.id.fbtn_three) {
						photoDialog.dismiss();
					}
				}
			};
			view.findViewById(R.id.fbtn_one).setOnClickListener(listenrer);
			view.findViewById(R.id.fbtn_two).setOnClickListener(listenrer);
			view.findViewById(R.id.fbtn_three).setOnClickListener(listenrer);
			photoDialog.show();
		}
	}

	@Override
	public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
		// WAIT means the system permission prompt is showing. The call is kept so it can run after
		// the answer arrives.
		PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
				invokeParam.getMethod());
		if (PermissionManager.TPermissionType.WAIT.equals(type)) {
			this.invokeParam = invokeParam;
		}
		return type;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
				grantResults);
		// Hands the answer and the stored call back to TakePhoto, which then continues or drops
		// the pick.
		PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
	}
}
