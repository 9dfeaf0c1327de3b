/*
 * Shows a purchase form for one ticket and submits it as an order, then sends the user to payment.
 * The presenter loads the ticket for ticketId and returns it through onTicketDetail. The number
 * picker, coin field and results from edit screens all write into the shared TicketOrder, and each
 * write is followed by updateTicketOrderInfo to redraw the total. On commit the form is checked,
 * presenter.buy sends the order, and onTicketOrderCreated opens payment. A successful payment
 * result opens the main screen with the order list on top.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.pay.DefaultPayActivity;
import cn.rennetia.youxiang.ui.person.v.PersonOrderActivity;
import cn.rennetia.youxiang.ui.scenicspot.TicketContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.scenicspot.bean.TicketOrder;
import cn.rennetia.youxiang.ui.scenicspot.bean.TicketOrderNo;
import cn.rennetia.youxiang.ui.scenicspot.p.TicketPresenter;
import cn.rennetia.youxiang.ui.share.EditInfoActivity;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.NumberPicker;
import cn.rennetia.youxiang.widget.ProgressDialog;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 景点门票购买界面
 */
public class ScenicSpotTicketBuyActivity
    extends BaseActivity
    implements TicketContract.View {

    /**
     * Request codes that onActivityResult uses to tell apart the date, user, phone and payment
     * results.
     */
    private static final int REQUEST_CODE_DATE = 1;
    private static final int REQUEST_CODE_USER = 2;
    private static final int REQUEST_CODE_PHONE = 3;
    private static final int REQUEST_CODE_PAY = 10;

    public static final String PARAM_TICKET_ID = "ticketId";

    @BindData(PARAM_TICKET_ID)
    String ticketId;

    @BindView(R.id.ticket_name)
    FontTextView ticketName;
    @BindView(R.id.ticket_deadline)
    FontTextView ticketDeadline;

    @BindView(R.id.number_picker)
    NumberPicker numberPicker;

    @BindView(R.id.ticket_order_user)
    FontTextView ticketOrderUser;

    @BindView(R.id.ticket_order_phone)
    FontTextView ticketOrderPhone;

    @BindView(R.id.total_money)
    FontTextView totalMoney;

    @BindView(R.id.coin_number)
    FontTextView coinNumber;

    @BindView(R.id.coin_ratio)
    FontTextView coinRatio;

    @BindView(R.id.coin_current_use)
    EditText coinCurrentUse;

    TicketContract.Presenter presenter;

    ProgressDialog progressDialog;
    /**
     * The order being edited: count, deduction, user, phone, date and ticket id are set by the
     * listeners and results below.
     */
    TicketOrder order;
    /**
     * Stays null until onTicketDetail receives a non-null ticket, so the price and coin checks
     * depend on that callback having run.
     */
    private Ticket ticket;

    @Override
    public int contentView() {
        return R.layout.activity_scenic_spot_ticket_buy;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        // Hides the coin-deduction block until ticket data arrives.
        setTicketCoinDeduction(null);
        presenter = new TicketPresenter(this);
        presenter.start(ticketId);

        toolbar.setCenterTitle(R.string.scenic_spot_ticket_buy);

        order = new TicketOrder();
        // The picker starts at 1 and never goes lower, which keeps order.count positive once the
        // picker has set it.
        numberPicker.setMin(1);
        numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
            @Override
            public void onNumberChanged(NumberPicker view, int curNumber) {
                order.count = curNumber;
                updateTicketOrderInfo();
            }
        });

        coinCurrentUse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    order.deduction = 0;
                } else {
                    // An empty field counts as zero deduction. Any other text is parsed and capped
                    // at the ticket's maximum coin number.
                    int number = Integer.parseInt(s.toString());
                    if (number > ticket.getMaxNumber()) {
                        number = ticket.getMaxNumber();
                        String str = String.valueOf(ticket.getMaxNumber());
                        // Writing the capped value back fires this watcher again, but the value no
                        // longer exceeds the limit, so the second pass only stores it. For
                        // example, with a maximum of 20, typing 25 sets the text to "20", puts the
                        // cursor at the end and stores a deduction of 20.
                        coinCurrentUse.setText(str);
                        coinCurrentUse.setSelection(str.length(), str.length());
                    }
                    order.deduction = number;
                }
                updateTicketOrderInfo();
            }
        });
        updateTicketOrderInfo();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog stays open until onTicketDetail dismisses it.
        progressDialog.show();
    }

    @OnClick({R.id.btn_ticket_order_user, R.id.btn_ticket_order_phone, R.id.btn_commit})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_ticket_order_user:
                // Opens the shared edit screen with the current name, a limit of 8 characters and
                // a hint. The result comes back under REQUEST_CODE_USER.
                intent = new Intent(this, EditInfoActivity.class);
                intent.putExtra("arg_send_btn", getString(R.string.complete));
                intent.putExtra("arg_hint_res", R.string.scenic_spot_ticket_user_input_hint);
                intent.putExtra("arg_max_length", 8);
                intent.putExtra("arg_content", ticketOrderUser.getText());
                startActivityForResult(intent, REQUEST_CODE_USER);
                break;
            case R.id.btn_ticket_order_phone:
                // Same edit screen, set up for phone input with a limit of 11 characters. The
                // result comes back under REQUEST_CODE_PHONE.
                intent = new Intent(this, EditInfoActivity.class);
                intent.putExtra("arg_send_btn", getString(R.string.complete));
                intent.putExtra("arg_max_length", 11);
                intent.putExtra("arg_content", ticketOrderPhone.getText());
                intent.putExtra("arg_input_type", InputType.TYPE_CLASS_PHONE);
                startActivityForResult(intent, REQUEST_CODE_PHONE);
                break;
            case R.id.btn_commit:
                // The checks only run when requestLogin() returns true. Only the first failing
                // check shows its message, in this order: user, phone, count, ticket loaded,
                // deduction within the maximum, deduction within the user's coins.
                if (requestLogin()) {
                    String tips = null;
                    if (TextUtils.isEmpty(order.user)) {
                        tips = getString(R.string.please_input_ticket_user);
                    } else if (TextUtils.isEmpty(order.phone)) {
                        tips = getString(R.string.please_input_ticket_phone);
                    } else if (order.count <= 0) {
                        tips = getString(R.string.please_input_ticket_count);
                    } else if (ticket == null) {
                        tips = getString(R.string.error_get_ticket_data_failure);
                    } else if (order.deduction > ticket.getMaxNumber()) {
                        tips = getString(R.string.error_coin_deducion_exceeding_maximum_range);
                    } else if (order.deduction > ticket.getMyYoubi()) {
                        tips = getString(R.string.error_coin_not_enough);
                    }
                    if (tips != null) {
                        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    progressDialog.show();
                    presenter.buy(order);
                }
                break;
        }
    }

    /**
     * Copies phone and user into their views and recomputes the total as count × price − deduction
     * / parities. For example, a price of "50", a count of 2, a deduction of 30 and parities of 10
     * give 100 − 3 = 97, shown as ￥97.00. Until the ticket loads, the total keeps its previous
     * value.
     */
    private void updateTicketOrderInfo() {
        if (order != null) {
            ticketOrderPhone.setText(order.phone);
            ticketOrderUser.setText(order.user);
            if (ticket != null) {
                float money = Float.valueOf(ticket.getPrice());
                order.totalMoney = order.count * money;
                order.totalMoney -= (float) order.deduction / ticket.getParities();
            }
            totalMoney.setText(String.format(Locale.getDefault(), "￥%.2f", order.totalMoney));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_DATE
            && RESULT_OK == resultCode) {
            // Only the first date in the returned list is used.
            List<Date> dates = (List<Date>) data.getSerializableExtra("selectDates");
            order.date = dates.get(0);
        } else if (requestCode == REQUEST_CODE_USER
            && RESULT_OK == resultCode) {
            String text = data.getStringExtra("result_data");
            order.user = text;
        } else if (requestCode == REQUEST_CODE_PHONE
            && RESULT_OK == resultCode) {
            String text = data.getStringExtra("result_data");
            order.phone = text;
        } else if (requestCode == REQUEST_CODE_PAY && RESULT_OK == resultCode) {
            // Both intents are started together so that the order list opens on top of the main
            // screen. The main screen is cleared to the top and given R.id.radio5 under "data".
            Intent[] intents = new Intent[2];

            intents[0] = new Intent(this, MainActivity.class);
            intents[0].putExtra("data", R.id.radio5);
            intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            intents[1] = new Intent(this, PersonOrderActivity.class);

            startActivities(intents);
        }
        // Runs after every result, including cancelled ones, so the user and phone texts always
        // match the order.
        updateTicketOrderInfo();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTicketDetail(Ticket ticket) {
        progressDialog.dismiss();
        if (ticket != null) {
            this.ticket = ticket;
            ticketName.setText(ticket.getName());
            // Keeps the ticket, fills in its name and end date, links the order to it, resets the
            // count to 1 and shows the coin block when allowed. A null ticket only shows an error
            // message.
            ticketDeadline.setText(String.valueOf(getString(R.string.person_order_tickets_end_date) + ticket.getEndDate()));
            order.ticketID = ticket.getId();
            numberPicker.setCurNumber(1);
            setTicketCoinDeduction(ticket);
        } else {
            Toast.makeText(this, R.string.error_get_ticket_data_failure, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The coin block is shown only for a loaded ticket whose maximum coin number is not 0. It then
     * shows the user's coins, the conversion rule and the maximum as a hint.
     */
    private void setTicketCoinDeduction(Ticket ticket) {
        if (ticket != null && ticket.getMaxNumber() != 0) {
            findViewById(R.id.coin_deduction_layout).setVisibility(View.VISIBLE);
            coinNumber.setText(getString(R.string.coin_number, ticket.getMyYoubi()));
            coinRatio.setText(getString(R.string.coin_deductible_rule, ticket.getParities()));
            coinCurrentUse.setHint(getString(R.string.coin_deductible_cur_use_limit, ticket.getMaxNumber()));
        } else {
            findViewById(R.id.coin_deduction_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onTicketOrderCreated(int code, TicketOrderNo orderNo) {
        progressDialog.dismiss();

        // Code 0 opens payment with the amount and order number, and the result returns under
        // REQUEST_CODE_PAY. Code -902 gets the deduction-limit message, and any other code gets a
        // generic failure message.
        if (code == 0) {
            DefaultPayActivity.start(this, String.valueOf(orderNo.amount), orderNo.sn, REQUEST_CODE_PAY);
        } else if (code == -902) {
            Toast.makeText(this, R.string.error_coin_deducion_exceeding_maximum_range, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.create_order_failure, Toast.LENGTH_SHORT).show();
        }
    }
}
