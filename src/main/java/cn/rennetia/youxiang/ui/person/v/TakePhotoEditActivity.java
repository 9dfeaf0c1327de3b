/*
 * Screen for composing a new photo work: the user picks a cover picture, enters a cover tag and a
 * list of cover texts, and builds a grid of atlas images, then submits them all through the
 * presenter. Images come either from the camera, through PhotoFetchHelper and its callback, or
 * from the PhotoPicker gallery, whose results arrive in onActivityResult. The shared field
 * mSelType records which slot the next image fills, so it must be set before the chooser dialog's
 * result arrives. The presenter reports back through the contract's V callbacks, which clear the
 * loading indicator.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.DataBinder;
import cn.rennetia.youxiang.ui.person.TakePhotoEditContract;
import cn.rennetia.youxiang.ui.person.adapter.TakePhotoPicturesAdapter;
import cn.rennetia.youxiang.ui.person.bean.TakePhoto;
import cn.rennetia.youxiang.ui.person.p.TakePhotoEditPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.ui.share.EditInfoActivity;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.PhotoFetchHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ChoosePhotoDialog;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.ProgressDialog;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 用于拍照页面，编辑选择封面操作
 */
public class TakePhotoEditActivity extends BaseActivity implements TakePhotoEditContract.V {

	/**
	 * Request codes that onActivityResult uses to route results; any other code is passed on to
	 * mPhotoFetchHelper.
	 */
	public static final int REQUEST_ATLAS = 0x01;
	public static final int REQUEST_COVER_TAG = 0x02;
	public static final int REQUEST_COVER_TEXT = 0x03;
	public static final int REQUEST_ATLAS_PICKET = 4;//选取图集
	public static final int REQUEST_PICTURE_PICKET = 5;//选取拍照图片
	/**
	 * Values held in mSelType to decide whether a fetched image becomes the cover picture or is
	 * appended to the atlas.
	 */
	public static final int SEL_TYPE_PICTURE = 0x00;//获取拍照图片
	public static final int SEL_TYPE_ATLAS = 0x01;//获取图集图片
	private TextView tvComplete;
	private TakePhotoPicturesAdapter mListAdapter;//拍照效果图片

	@BindView(R.id.tv_take_photo_face_picture_title)
	TextView tvPicture;//先择拍照图片
	@BindView(R.id.tv_take_photo_face_picture)
	ImageView ivPicture;//显示拍照图片
	@BindView(R.id.rv_take_photo_face_atlas)
	ListRecyclerView rvAtlas;//效果图集列表
	private String mPicture;//拍照图片地址
	private String mCoverTag;//封面标题
	private List<String> mCoverTexts = new ArrayList<>();//封面内容
	private PhotoFetchHelper mPhotoFetchHelper;
	private ProgressDialog mProgressDialog;

	//回调处理
	private PhotoFetchHelper.CallBack mPhotoFetchCallback = new PhotoFetchHelper.CallBack() {
		// For each fetched photo, writes a compressed copy under the thumbnail path on external
		// storage, then routes it by mSelType.
		@Override
		public void onPhotoFetchComplete(String filePath, final Bitmap bitmap, boolean hasCropData) {
			//将图片压缩
			String saveName = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail";
			File resultFile = BitmapUtil.doCompress(TakePhotoEditActivity.this, filePath, saveName);
			if (mSelType == SEL_TYPE_PICTURE) {
				// The cover keeps the uncompressed source path for upload; only the preview loads
				// the compressed file, sized to the ImageView.
				mPicture = filePath;
				Picasso.with(TakePhotoEditActivity.this).load(resultFile)
						.error(R.mipmap.place_holder_img_180x180).centerCrop()
						.resize(ivPicture.getWidth(), ivPicture.getHeight())
						.config(Bitmap.Config.RGB_565)
						.into(ivPicture);
			} else if (mSelType == SEL_TYPE_ATLAS) {
				//在图片列表中添加图片
				int st = mListAdapter.getItemCount() - 1;
				// The start is taken before adding so the old last cell is rebound too: with 3
				// items, st is 2, and after one add end is 4.
				mListAdapter.addData(resultFile.getAbsolutePath());
				int end = mListAdapter.getItemCount();
				mListAdapter.notifyItemRangeChanged(st, end);
			}
		}
	};
	private TakePhotoEditContract.P mPresenter;
	/**
	 * Starts from the "sel_type" value bound by BindData and is then overwritten by each click
	 * that opens the chooser.
	 */
	@BindData("sel_type") private int mSelType;//选择类型

	@Override
	public int contentView() {
		return R.layout.activity_person_take_photo_edit;
	}

	@Override
	public void initial(Bundle instanceBundle) {
		toolbar.setCenterTitle(R.string.person_take_photo_setting_new_work);
		showBackNavigation();
		int color = ResourcesCompat.getColor(getResources(), R.color.app_main_2, null);
		tvComplete = PersonUtil.addToolbarSend(this, toolbar, color,
				R.string.person_take_photo_add_complete);
		tvComplete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submission needs all four parts: tag, at least one cover text, a cover picture
				// and at least one atlas entry; the texts become one comma-separated description.
				if (!TextUtils.isEmpty(mCoverTag) && mCoverTexts.size() > 0 &&
						!TextUtils.isEmpty(mPicture) && mListAdapter.getData().size() > 0) {
					TakePhoto takePhoto = new TakePhoto();
					takePhoto.setTags(mCoverTag);
					takePhoto.setDescription(join(mCoverTexts, ","));
					takePhoto.setImage(mPicture);
					takePhoto.setAtlas(mListAdapter.getData());
					mPresenter.uploadPicture(takePhoto);
					// The indicator is cleared later by uploadImageFailed or addTakePhotoSuccess.
					showLoadingIndicator(true);
				} else {
					T.showShort("信息尚未填写完成，无法提交");
				}
			}
		});
		initList();
		initView();
		mPhotoFetchHelper = new PhotoFetchHelper(this,mPhotoFetchCallback);
		// A recreated editor gets back the file the camera is writing.
		DataBinder.bind(mPhotoFetchHelper, instanceBundle);
		// onDestroy releases this presenter.
		mPresenter = new TakePhotoEditPresenter(this);
	}

	@NonNull
	private String join(List<String> texts, String separator) {
		StringBuilder builder = new StringBuilder();
		for (String text : texts) {
			builder.append(text).append(separator);
		}
		return builder.substring(0, builder.length() - 1);
	}

	private void initView() {
		//tvPicture
		//提示开头为选择配图，下来的文字为灰色，且字体缩小，不可修改
		String hint = getString(R.string.person_take_photo_setting_edit_hint_pictures);
		SpannableString styledHint = new SpannableString(hint);
		int color = ResourcesCompat.getColor(getResources(), R.color.common_text_color_2, null);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		// Characters 9 up to 16 of the hint are shown grey and, below, at 80% size.
		styledHint.setSpan(colorSpan, 9, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.80f); //0.8f代表80%的大小

		styledHint.setSpan(sizeSpan, 9, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvPicture.setText(styledHint);
		// The hint is display-only; the picture is chosen by tapping the image instead.
		tvPicture.setFocusable(false);
	}

	/**
	 * 初始化图集列表
	 */
	private void initList() {
		// Builds the four-column atlas grid; the adapter's click listener tells an empty entry
		// apart from an existing image.
		mListAdapter = new TakePhotoPicturesAdapter(this);
		mListAdapter.setOnImageClickListener(new TakePhotoPicturesAdapter.OnImageClickListener() {
			@Override
			public void onClick(View v, String current, int pos) {
				if (TextUtils.isEmpty(current)) {
					// mSelType is set right after the dialog is shown, before any choice can be
					// made, so the dialog callback and the fetch callback read SEL_TYPE_ATLAS.
					showDialog();
					mSelType = SEL_TYPE_ATLAS;
				} else {
					Intent intent = new Intent(TakePhotoEditActivity.this,
							ImageSetExpandActivity.class);
					ArrayList<ImageSetActivity.ImageItem> photos = new ArrayList<>();
					for (String path : mListAdapter.getData()) {
						ImageSetExpandActivity.ImageItem item =
								new ImageSetExpandActivity.ImageItem(path);
						photos.add(item);
					}
					// The viewer opens at the tapped position; its REQUEST_ATLAS result carries
					// the indices to delete.
					ImageSetExpandActivity.showForResult(TakePhotoEditActivity.this, photos,
							pos, REQUEST_ATLAS);
				}
			}
		});
		rvAtlas.setLayoutManager(new GridLayoutManager(this, 4));
		rvAtlas.setDivider(null, 0);
		rvAtlas.addItemDecoration(new GridSpaceItemDecoration());
		rvAtlas.setAdapter(mListAdapter);
	}

	/**
	 * 设置图片之间间隔
	 */
	private class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
		                           RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			// With four columns, positions above 3 start at the second row, so position 4 is the
			// first cell to get the 8dp top gap.
			if (parent.getChildLayoutPosition(view) > 3) {
				outRect.top = ScreenSizeUtil.dp2px(TakePhotoEditActivity.this, 8);
			}
		}
	}

	@OnClick({R.id.tv_take_photo_face_tag_title, R.id.tv_take_photo_face_text_title,
			R.id.tv_take_photo_face_picture})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_take_photo_face_picture:
				mSelType = SEL_TYPE_PICTURE;
				showDialog();
				break;
			case R.id.tv_take_photo_face_tag_title:
				Intent intent = new Intent(this, EditInfoActivity.class);
				intent.putExtra("arg_content", mCoverTag);
				intent.putExtra("arg_title_res",
						R.string.person_take_photo_setting_edit_hint_tag);
				intent.putExtra("arg_hint_res",
						R.string.person_take_photo_setting_edit_hint_tag_maxlenths);
				intent.putExtra("arg_max_length", 4);
				startActivityForResult(intent, REQUEST_COVER_TAG);
				break;
			case R.id.tv_take_photo_face_text_title:
				Intent coverTextIntent = new Intent(this, TakePhotoCoverTextActivity.class);
				coverTextIntent.putStringArrayListExtra("arg_data",
						((ArrayList<String>) mCoverTexts));
				startActivityForResult(coverTextIntent, REQUEST_COVER_TEXT);
				break;
		}
	}

	/**
	 * 显示拍摄或相册选取dialog
	 */
	private void showDialog(){
		// Camera shots go through mPhotoFetchHelper and end in mPhotoFetchCallback; gallery picks
		// go through PhotoPicker and end in onActivityResult.
		ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(this,ChoosePhotoDialog.TYPE_PHOTO_DIALOG);
		choosePhotoDialog.setOnChooseCameraListener(new ChoosePhotoDialog.OnChooseCameraListener() {
			@Override
			public void onChooseCamera(Boolean isCamera) {
				if( isCamera){
					mPhotoFetchHelper.fetchImageByCamera();
				}else{
					int surplusCount = 1;
					// Stays -1 if mSelType holds neither known type.
					int reqCode = -1;
					if (mSelType == SEL_TYPE_ATLAS) {
						// The atlas allows only as many picks as the adapter has free slots; the
						// cover allows one.
						surplusCount = mListAdapter.getSurplusCount();
						reqCode = REQUEST_ATLAS_PICKET;
					} else if (mSelType == SEL_TYPE_PICTURE) {
						surplusCount = 1;
						reqCode = REQUEST_PICTURE_PICKET;
					}
					PhotoPicker.builder()
							.setPhotoCount(surplusCount)
							.setPreviewEnabled(false)
							.start(TakePhotoEditActivity.this, reqCode);
				}
			}
		});
		choosePhotoDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handled for any result code; each returned index is removed from the adapter's list
		// before a single full refresh.
		if (requestCode == REQUEST_ATLAS) {
			List<Integer> delList = data.getIntegerArrayListExtra("data");
			for (int index : delList) {
				mListAdapter.getData().remove(index);
			}
			if (delList.size() > 0) {
				mListAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == REQUEST_COVER_TAG && resultCode == RESULT_OK) {
			if (data != null) {
				mCoverTag = data.getStringExtra("result_data");
			}
		} else if (requestCode == REQUEST_COVER_TEXT) {
			if (data != null) {
				// The returned list replaces the old texts as a whole.
				mCoverTexts = data.getStringArrayListExtra("data");
			}
		} else if (requestCode == REQUEST_ATLAS_PICKET) {
			if (data != null) {
				ArrayList<String> mSelectedPhotos = data
						.getStringArrayListExtra("SELECTED_PHOTOS");
				// Same range bookkeeping as in the camera callback, but for several gallery picks
				// at once.
				int st = mListAdapter.getItemCount() - 1;
				mListAdapter.addData(mSelectedPhotos);
				int end = mListAdapter.getItemCount();
				mListAdapter.notifyItemRangeChanged(st, end);
			}
		} else if (requestCode == REQUEST_PICTURE_PICKET) {
			String saveName = Environment.getExternalStorageDirectory()
					+ "/youxiang2/output/thumbnail";
			if (data != null) {
				ArrayList<String> mSelectedPhotos = data
						.getStringArrayListExtra("SELECTED_PHOTOS");
				// The picker was limited to one photo, so only the first path is used.
				mPicture = mSelectedPhotos.get(0);
				File resultFile = BitmapUtil.doCompress(this, mPicture, saveName);
				Picasso.with(this).load(resultFile).config(Bitmap.Config.RGB_565)
						.error(R.mipmap.place_holder_img_180x180).centerCrop()
						.resize(ivPicture.getWidth(), ivPicture.getHeight())
						.into(ivPicture);
			}
		} else {
			// Codes not handled above, such as the camera's, belong to the fetch helper, which
			// then calls mPhotoFetchCallback.
			mPhotoFetchHelper.onActivityResult(requestCode,resultCode,data);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the helper's fields so a recreated screen can restore them in initial.
		DataBinder.save(mPhotoFetchHelper, outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mPresenter != null) {
			// The reference is cleared so this cleanup runs at most once.
			mPresenter.onDestroy();
			mPresenter = null;
		}
	}


	@Override
	public void uploadImageSuccess(ImgPostBean imgPostBean) {
	}

	@Override
	public void uploadImageFailed() {
		showLoadingIndicator(false);
		T.showShort(R.string.person_take_photo_upload_failed);
	}

	@Override
	public void addTakePhotoSuccess() {
		// Success closes the screen with RESULT_OK so the caller can refresh.
		showLoadingIndicator(false);
		setResult(RESULT_OK);
		T.showShort(R.string.person_take_photo_add_success);
		finish();
	}


	@Override
	public void showLoadingIndicator(boolean active) {
		// The helper returns the dialog it shows or hides, which is kept so later calls reuse it.
		mProgressDialog = PersonUtil.showLoadingIndicator(this, mProgressDialog, active);
	}
}
