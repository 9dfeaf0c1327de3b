/*
 * Shows a ticket's notice as a titled web page. initContext prepares the bound WebView, and
 * onBindComplete builds a title bar with a back action. initViews reads the ticket id from the
 * intent and asks a newly made presenter to load the notice. The result arrives in
 * showTicketNotice, which puts the title in the bar and the content into the WebView.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.WebViewUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.TicketNoticeInfo;
import cn.rennetia.youxiang.ui.scenic.contract.TicketNoticeContract;
import cn.rennetia.youxiang.ui.scenic.presenter.TicketNoticePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/TicketNoticeActivity")
public class TicketNoticeActivity extends BaseActivity implements TicketNoticeContract.View2 {
	private String ticketId;
	@BindView(R.id.webView)
	WebView webView;
	/**
	 * Created in initViews; setPresenter ignores its argument and leaves this field untouched.
	 */
	private TicketNoticeContract.Presenter presenter;
	/**
	 * Stays null until onBindComplete runs; showTicketNotice depends on it.
	 */
	private TitleHelper titleBar;

	@Override
	protected void onBindComplete() {
		super.onBindComplete();
		titleBar = new TitleHelper(this);
		titleBar.showLine();
		titleBar.setLeftImageResource(R.drawable.nav_icon_back);
		titleBar.setLeftTextResource(R.string.txt_common_back);
		titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	public void setPresenter(TicketNoticeContract.Presenter presenter) {

	}

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void onFailure(String msg) {

	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ticket_notice;
	}

	@Override
	protected void initViews() {
		// The intent must carry a "bundle" extra holding "id"; if the bundle is missing, this line
		// throws a NullPointerException.
		ticketId = getIntent().getBundleExtra("bundle").getString("id");
		presenter = new TicketNoticePresenter(this);
		presenter.loadTicketNotice(ticketId);
	}

	@Override
	protected void initContext() {
		super.initContext();
		// The WebView returned by initWebView replaces the bound field, so all later code uses
		// whatever the helper hands back.
		webView = WebViewUtils.initWebView(webView);
	}

	@Override
	public void showTicketNotice(TicketNoticeInfo info) {
		// A null notice leaves both the title and the page unchanged.
		if (info != null) {
			// Needs onBindComplete to have run already, because titleBar is null before that.
			titleBar.setCenterText(info.getTitle());
			WebViewUtils.loadContent(webView, info.getContent());
		}

	}
}
