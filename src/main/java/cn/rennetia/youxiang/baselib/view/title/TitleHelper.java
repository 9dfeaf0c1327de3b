/*
 * Looks up the views of a shared title bar layout once, then offers setters and getters for them.
 * Both constructors take a root to search and call initViews, which caches each child view in a
 * field; every later call works on those cached references. Resource setters go through
 * applyResource, where a zero id hides the view. String setters go through setTextIfNotNull, where
 * null leaves the view as it is. The second half of the class holds alternate names that forward
 * to the same setters and getters.
 */
package cn.rennetia.youxiang.baselib.view.title;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.baselib.R;

public class TitleHelper {

	private View rootView;
	private RelativeLayout titleRootLayout;
	private View titleLine;

	private LinearLayout leftTitleContainer;
	private RelativeLayout leftTitleLayout;
	private ImageView leftImage;
	private TextView leftText;
	private CircularImage headerImageL;// 左边头像
	private TextView leftTextR;
	private TextView leftLayoutText;

	private LinearLayout rightTitleContainer;
	private ImageView centerImage;

	private ImageView rightImage;
	private CircularImage headerImage;
	private TextView centerText;
	private TextView rightText;

	private ImageView rightImageR;
	private TextView rightTextR;
	private TextView rightNumText;
	private RelativeLayout rightTextLayout;

	private Activity activity;
	private final String tag = "TitleHelper";

	/**
	 * The decor view covers the whole window, so the title layout must already be set as the
	 * activity's content before this runs, or the lookups find nothing.
	 */
	public TitleHelper(Activity activity) {
		super();
		this.rootView = activity.getWindow().getDecorView();
		initViews();
	}

	/**
	 * Searches only the given view's subtree for the title views.
	 */
	public TitleHelper(View view) {
		this.rootView = view;
		initViews();

	}

	/**
	 * find out views in title layout
	 */
	private void initViews() {
		titleRootLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_title_root);
		// If the root has no title bar, a detached copy of title_common is inflated so that
		// titleRootLayout is not null. The other fields are still looked up in rootView, not in
		// that copy.
		if (titleRootLayout == null) {
			View root = LayoutInflater.from(rootView.getContext()).inflate(R.layout.title_common, null);
			titleRootLayout = (RelativeLayout) root.findViewById(R.id.rlayout_title_root);

		}

		// Each lookup returns null when the layout lacks that id. The setters and getters below do
		// not check for this, so calling a setter for a missing view throws NullPointerException.
		leftTitleContainer = (LinearLayout) rootView.findViewById(R.id.llayout_left_title);
		rightTitleContainer = (LinearLayout) rootView.findViewById(R.id.llayout_right_title);

		leftImage = (ImageView) rootView.findViewById(R.id.img_left_title);
		centerImage = (ImageView) rootView.findViewById(R.id.img_center_title);
		rightImage = (ImageView) rootView.findViewById(R.id.img_right_title);
		rightImageR = (ImageView) rootView.findViewById(R.id.img_right_titleR);
		headerImage = (CircularImage) rootView.findViewById(R.id.img_header);

		leftText = (TextView) rootView.findViewById(R.id.txt_left_titleL);
		leftTextR = (TextView) rootView.findViewById(R.id.txt_left_titleR);

		centerText = (TextView) rootView.findViewById(R.id.txt_center_title);
		rightText = (TextView) rootView.findViewById(R.id.txt_right_titleL);
		rightTextR = (TextView) rootView.findViewById(R.id.txt_right_titleR);

		headerImageL = (CircularImage) rootView.findViewById(R.id.img_header_L);

		titleLine = rootView.findViewById(R.id.title_view_line);

		leftTitleLayout = (RelativeLayout) rootView.findViewById(R.id.ll_left_title_layoutR);
		leftLayoutText = (TextView) rootView.findViewById(R.id.ll_txt_left_titleR);
		rightNumText = (TextView) rootView.findViewById(R.id.txt_right_num);
		rightTextLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_root_text_right);
	}

	/**
	 * A res of 0 hides the view with GONE, freeing its space. Any other id shows the view, and for
	 * image and text views loads the id as a drawable or a string. Other view types, such as the
	 * title line, are only made visible.
	 */
	private void applyResource(View view, int res) {
		if (res == 0)
			view.setVisibility(View.GONE);
		else {
			view.setVisibility(View.VISIBLE);
			if (view instanceof ImageView) {
				((ImageView) view).setImageResource(res);
			} else if (view instanceof TextView) {
				((TextView) view).setText(res);
			}
		}

	}

	/**
	 * Null leaves both text and visibility unchanged, so a hidden view stays hidden. Any non-null
	 * string, even an empty one, sets the text and shows the view.
	 */
	private void setTextIfNotNull(TextView textView, String text) {
		if (text != null) {
			textView.setText(text);
			textView.setVisibility(View.VISIBLE);
		}
	}

	/* view line in titlebar */
	public void setLineResource(int res) {
		applyResource(titleLine, res);
	}

	/**
	 * INVISIBLE keeps the line's space in the layout, unlike setLineResource(0), which uses GONE.
	 */
	public void hideLine() {
		titleLine.setVisibility(View.INVISIBLE);
	}

	public void showLine() {
		titleLine.setVisibility(View.VISIBLE);
	}

	public void setRootBackgroundResource(int res) {
		titleRootLayout.setBackgroundResource(res);
	}

	public RelativeLayout getRootLayout() {
		return titleRootLayout;
	}

	/**
	 * Takes a color value, whereas setColor, setTitleColor and setBackgroundColorRes take a
	 * resource id.
	 */
	public void setRootBackgroundColor(int color) {
		titleRootLayout.setBackgroundColor(color);

	}

	public void setLeftLayoutBackgroundResource(int res) {
		leftTitleLayout.setBackgroundResource(res);

	}

	public void setRightTextLayoutBackgroundResource(int res) {
		rightTextLayout.setBackgroundResource(res);

	}

	public void setLeftImageResource(int res) {
		applyResource(leftImage, res);
	}

	public void setHeaderImageLResource(int res) {
		applyResource(headerImageL, res);
	}

	public void setCenterImageResource(int res) {
		applyResource(centerImage, res);

	}

	/* the first right image */
	public void setRightImageResource(int res) {
		applyResource(rightImage, res);
	}

	/* the second right image */
	public void setRightImageRResource(int res) {
		applyResource(rightImageR, res);
	}

	public void setHeaderImageResource(int res) {
		applyResource(headerImage, res);
	}

	/* left title text */
	public void setLeftTextResource(int res) {
		applyResource(leftText, res);
	}

	public void setLeftText(String text) {
		setTextIfNotNull(leftText, text);
	}

	/* the second left title text */
	public void setLeftTextRResource(int res) {
		applyResource(leftTextR, res);
	}

	public void setLeftLayoutTextResource(int res) {
		applyResource(leftLayoutText, res);
	}

	public void setLeftTextR(String text) {
		setTextIfNotNull(leftTextR, text);

	}

	public void setLeftLayoutText(String text) {
		setTextIfNotNull(leftLayoutText, text);
	}

	/* center title text */
	public void setCenterTextResource(int res) {
		applyResource(centerText, res);
	}

	public void setCenterText(String title) {
		setTextIfNotNull(centerText, title);
	}

	/* the first right title text */
	public void setRightTextResource(int res) {
		applyResource(rightText, res);
	}

	/* the second right title text */
	public void setRightTextRResource(int res) {
		applyResource(rightTextR, res);
	}

	/* right num */
	public void setRightNumResource(int res) {
		applyResource(rightNumText, res);
	}

	public void setRightNum(String content) {
		setTextIfNotNull(rightNumText, content);
	}

	public void setRightNumColor(int color) {
		rightNumText.setTextColor(color);
	}

	/* titles txt color change */
	public void setLeftTextColor(int color) {
		leftText.setTextColor(color);
	}

	public void setCenterTextColor(int color) {
		centerText.setTextColor(color);
	}

	public void setRightTextColor(int color) {
		rightText.setTextColor(color);
	}

	public void setRightTextRColor(int color) {
		rightTextR.setTextColor(color);
	}

	public void setLeftLayoutTextColor(int color) {
		leftLayoutText.setTextColor(color);
	}

	public LinearLayout getLeftContainer() {
		return leftTitleContainer;
	}

	/* names some screens use for the setters and getters above */
	public void showLeft() {
		leftTitleContainer.setVisibility(View.VISIBLE);
	}

	public void setLeftIcon(int res) {
		setLeftImageResource(res);
	}

	/**
	 * Overloads the String setLeftText. An int goes through applyResource, so 0 hides the text,
	 * while a null String leaves it untouched.
	 */
	public void setLeftText(int res) {
		setLeftTextResource(res);
	}

	public LinearLayout getLeftView() {
		return getLeftContainer();
	}

	/**
	 * Same as setCenterText, so a null title is ignored.
	 */
	public void setTitle(String title) {
		setCenterText(title);
	}

	/**
	 * Same effect as showLeft and showLeftLayout; it does nothing else.
	 */
	public void setup() {
		showLeft();
	}

	public void showLeftLayout() {
		showLeft();
	}

	public void setTitleText(int res) {
		setCenterTextResource(res);
	}

	public void setRightText(int res) {
		setRightTextResource(res);
	}

	/* the title bar background, given as a resource */
	public void setColor(int res) {
		setRootBackgroundResource(res);
	}

	public void setTitleColor(int res) {
		setRootBackgroundResource(res);
	}

	public void setBackgroundColorRes(int res) {
		setRootBackgroundResource(res);
	}

	/**
	 * getLeftLayout and getLeftView return the same container as getLeftContainer, not
	 * leftTitleLayout.
	 */
	public LinearLayout getLeftLayout() {
		return getLeftContainer();
	}

	public LinearLayout getRightLayout() {
		return getRightContainer();
	}

	public ImageView getRightImageView() {
		return getRightImage();
	}

	public LinearLayout getRightContainer() {
		return rightTitleContainer;
	}

	public RelativeLayout getRightTextLayout() {
		return rightTextLayout;
	}

	public ImageView getLeftImage() {
		return leftImage;
	}

	public ImageView getRightImage() {
		return rightImage;
	}

	public ImageView getRightImageR() {
		return rightImageR;
	}

	public CircularImage getHeaderImageL() {
		return headerImageL;
	}

	public CircularImage getHeaderImage() {
		return headerImage;
	}

	public TextView getLeftText() {
		return leftText;
	}

	public TextView getLeftTextR() {
		return leftTextR;
	}

	public TextView getRightText() {
		return rightText;
	}

	public TextView getRightNumText() {
		return rightNumText;
	}

}
