/*
 * Shows the detail text of one log entry. The entry's id arrives in getEventBean and is kept in
 * logId; onCreate binds the views, then initWidget sets the title and requests the detail from
 * MainDataManager with that id, with a progress dialog up while it runs. The returned text is
 * reflowed so each barcode entry starts a new line.
 */
package com.lorritra.bsfCoatDealer.composition.log;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.LogDetailData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.model.Entity.EventBean;

public class LogDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_log_detail)
    TextView tv_log_detail;
    String logId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_detail);
        unbinder = ButterKnife.bind(this);
        initWidget();
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initWidget() {
        tv_title.setText("日志详情");
        // logId holds the id only if getEventBean ran before this point; otherwise null is sent.
        logDetail(logId);
    }

    @Override
    protected void getEventBean(EventBean bean) {
        logId = bean.getOperateType();
    }

    public void logDetail(String logId) {
        addDisposable(MainDataManager.getInstance(mDataManager).logDetail(new
                ErrorDisposableObserver<LogDetailData>() {


                    @Override
                    public void onNext(LogDetailData logDetailData) {
                        // Null or empty data leaves the text view as it was.
                        if (!TextUtils.isEmpty(logDetailData.getData())) {
                            // The pattern is a regex, so the bracket is escaped, and the escape in
                            // the replacement yields a literal bracket: "A条码[1]B条码[2]" becomes
                            // "A\r\n条码[1]B\r\n条码[2]".
                            String content = logDetailData.getData().replaceAll("条码\\[", "\r\n条码\\[");
                            tv_log_detail.setText(content);
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        hiddenProgressDialog();
                    }
                }, logId));
    }
}
