/*
 * Lets the user pick a delivery date and time slot for an order and submit them. Each request
 * carries a code from 0 to 3; httpListener parses the reply with fastjson into a per-code field,
 * and when status is "0" and dataStatus is 0 it passes the same code to MyHandler, which does the
 * view work. Code 0 seeds the selected date and the shown month, then fetches that month's
 * calendar (code 1). Picking a day fetches its time slots (code 2), and submit sends code 3. The
 * fields year, month, day, timeId and fixTime hold the current choice and are what the submit
 * request sends.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.CalendarAdapter;
import com.raltenia.gift.giftdata.adapter.TimeRangeAdapter;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.DeliVeryListBean;
import com.raltenia.gift.giftdata.bean.DeliVeryRangeBean;
import com.raltenia.gift.giftdata.bean.TodayBean;
import com.raltenia.gift.giftdata.interfaces.BaseItemClickListener;
import com.raltenia.gift.giftdata.interfaces.TimeRangeOnItemClick;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.SendTimeDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for view clicks, calendar-cell clicks, time-slot clicks and the
 * exact-time picker, so every user choice ends up in this class's fields.
 */
public class DeliVeryActivity extends BaseActivity implements View.OnClickListener, BaseItemClickListener, TimeRangeOnItemClick,SendTimeDialog.OnTimeSelctedListener {
    private TextView tvTitle,tvLastMouth,tvNowDate,tvNextMouth,tvDeliVerySubmit,tvTimeTag,tvTimeTagTop;
    private ImageView  back;
    private LinearLayout llTimeTagTop;
    private CalendarAdapter calendarAdapter;
    private TimeRangeAdapter timeRangeAdapter;
    /**
     * Stays null until a code 0 reply parses; setTodayTime checks for null before reading it.
     */
    private TodayBean todayBean = null;//创建接受的对象
    private DeliVeryListBean  deliVeryListBean=null;
    private DeliVeryRangeBean deliVeryRangeBean=null;
    private BaseContentBean baseContentBean;
    /**
     * Calendar cells for the shown month, with null cells inserted at the front by resetmList so
     * the first day sits under its weekday column; adapter positions index straight into this
     * list.
     */
    private List<DeliVeryListBean.DatasBean.CalendarBean> mList;
    private List<DeliVeryRangeBean.DatasBean.TimeFramesBean> mTimeList;
    /**
     * Set once by setDefaultToday and never reset, so only the first calendar load auto-selects
     * the user's saved day and fetches its slots; later month loads select nothing.
     */
    private Boolean isChecked=false;//判断当天是否选中
    private SendTimeDialog sendTimeDialog;
     //记录选中的年月日时间和时间ID
    private int  year,month,day;
    //当前显示的年月
    private int  showYear,showMonth;
    /**
     * timeId is the selected slot's id as text, or empty when none is chosen; fixTime is the exact
     * time chosen for the "定时" slot and is read straight from the field by postData.
     */
    private String timeId,fixTime;
    private RecyclerView recycleCalendar,recycleTimeRange;
    private String minDate;

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("配送时间");
        tvTimeTagTop = (TextView) findViewById(R.id.tv_time_tag_top);
        llTimeTagTop = (LinearLayout) findViewById(R.id.ll_time_tag_top);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        recycleCalendar  =(RecyclerView) findViewById(R.id.recycle_calendar);
        initRecycleView(recycleCalendar);
        // Seven columns, one per weekday, which is what the null padding in mList assumes.
        GridLayoutManager mgr = new GridLayoutManager(this,7);
        recycleCalendar.setLayoutManager(mgr);

        recycleTimeRange  =(RecyclerView) findViewById(R.id.recycle_time_range);
        initRecycleView(recycleTimeRange);
        // Time slots are laid out two per row.
        GridLayoutManager mgr1 = new GridLayoutManager(this,2);
        recycleTimeRange.setLayoutManager(mgr1);

        tvNowDate  =(TextView) findViewById(R.id.tv_now_date);

        tvLastMouth  =(TextView) findViewById(R.id.tv_last_mouth);
        tvLastMouth.setOnClickListener(this);
        tvTimeTag =(TextView) findViewById(R.id.tv_time_tag);

        tvNextMouth  =(TextView) findViewById(R.id.tv_next_mouth);
        tvNextMouth.setOnClickListener(this);

        tvDeliVerySubmit =(TextView) findViewById(R.id.tv_delivery_submit);
        tvDeliVerySubmit.setOnClickListener(this);

        // Called last, after every view lookup, because the reply handlers write to these views.
        requestData();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_delivery;
    }

    /**
     * Turns off nested scrolling for both grids.
     */
    private void initRecycleView(RecyclerView recycleView){
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
    }
    //得到今日配送
    private void requestData() {
        Request request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_DELIVERY, RequestMethod.POST);
        // Reply comes back as code 0 and seeds the whole screen through setTodayTime.
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }
    /**
     * Builds the request from the cell at position, so position must point to a real day and not a
     * null padding cell; the reply is code 2.
     */
    private void requestTimeRange(int position) {
        Request request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_DELIVERY_RANGE, RequestMethod.POST);
        request.add("year",mList.get(position).getCYear());
        request.add("month",mList.get(position).getCMonth());
        request.add("day",mList.get(position).getCDay());
        CallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }
    /**
     * The reply is code 1 and rebuilds the calendar through setListTime.
     */
    private void requestDataList(String year,String month) {
        Request request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_DELIVERY_LIST, RequestMethod.POST);
        request.add("year",year);
        request.add("month",month);
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }
    /**
     * fixTime is not a parameter; whatever the field holds is sent, including null if no exact
     * time was ever chosen. The reply is code 3.
     */
    private void postData(int year,int month,int dayOfMonth,String thisTimeID) {
        Request request = NoHttp.createStringRequest(HttpUrls.URL_SET_ORDER_WRITE_DELIVERY, RequestMethod.POST);
        request.add("year",year);
        request.add("month",month);
        request.add("day",dayOfMonth);
        request.add("timeId",thisTimeID);
        request.add("fixTime",fixTime);
        CallServer.getRequestInstantce().add(this, 3, request, httpListener, false, true);
    }
    //日期点击
    @Override
    public void onItemClick(int position) {
        for(int i=0;i<mList.size();i++){
            if(mList.get(i)!=null){
                mList.get(i).setCheck(false);
            }
        }
        mList.get(position).setCheck(true);
        //记录选中的年月日
        year =mList.get(position).getCYear();
        month= mList.get(position).getCMonth();
        day = mList.get(position).getCDay();
        calendarAdapter.upData(mList);
        requestTimeRange(position);
    }
    /**
     * Builds a fresh slot list each time a code 2 reply arrives, keeping only slots with isShow
     * true, so earlier check marks are dropped. initTimeList then restores the server-side
     * selection. The adapter is created on first use and reused after that.
     */
    private void setRangeTime(){
        //筛选符合条件的时间范围
        mTimeList=new ArrayList<>();
       for(int i=0;i<deliVeryRangeBean.getDatas().getTimeFrames().size();i++){
             if(deliVeryRangeBean.getDatas().getTimeFrames().get(i).isShow()){
                 mTimeList.add(deliVeryRangeBean.getDatas().getTimeFrames().get(i));
             }
       }
       initTimeList();
        if(timeRangeAdapter==null){
            timeRangeAdapter=new TimeRangeAdapter(this,mTimeList,this);
        }else{
            timeRangeAdapter.upData(mTimeList);
        }
        recycleTimeRange.setAdapter(timeRangeAdapter);
    }
    //时间段点击
    @Override
    public void onTimeRangeListener(int position) {
        timeId="";
        for(int i=0;i<mTimeList.size();i++){
            if(i==position){
                LogUtil.e("position",position+"");
                mTimeList.get(i).setCheck(true);
                timeId=mTimeList.get(i).getTimeId()+"";
                setTimeTag( i);
            }else{
                mTimeList.get(i).setCheck(false);
            }
        }
        timeRangeAdapter.upData(mTimeList);
        if(mTimeList.get(position).getOptionName().contains("定时")&& deliVeryRangeBean.getDatas().getHourMinutes()!=null&& deliVeryRangeBean.getDatas().getHourMinutes().size()>0) {
            showPickerView(deliVeryRangeBean.getDatas().getHourMinutes());
        }else{
            for(int j=0;j<mTimeList.size();j++){
                if(mTimeList.get(j).getOptionName().contains("定时")){
                    mTimeList.get(j).setOptionName("定时");
                    timeRangeAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * A non-blank time reminder wins: it shows in tvTimeTag and the top bar is hidden. Otherwise
     * the date reminder, if non-blank, shows in the top bar; if there is neither, both are hidden.
     * The reminder text is rendered as HTML.
     */
    private void setTimeTag(int i){
        if(mTimeList.get(i).getTimeRemindInfo()!=null&&!StringUtils.isBlank(mTimeList.get(i).getTimeRemindInfo().getInfo())){
            tvTimeTag.setVisibility(View.VISIBLE);
            llTimeTagTop.setVisibility(View.GONE);
            tvTimeTag.setText(Html.fromHtml(mTimeList.get(i).getTimeRemindInfo().getInfo()));
        }else{
            tvTimeTag.setVisibility(View.GONE);
            if(mTimeList.get(i).getDateRemindInfo()!=null&&!StringUtils.isBlank(mTimeList.get(i).getDateRemindInfo().getInfo())){
                tvTimeTagTop.setVisibility(View.VISIBLE);
                llTimeTagTop.setVisibility(View.VISIBLE);
                tvTimeTagTop.setText(Html.fromHtml(mTimeList.get(i).getDateRemindInfo().getInfo()));
            }else{
                tvTimeTagTop.setVisibility(View.GONE);
                llTimeTagTop.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Checks only the first slot the server flags as user-selected, even if several are flagged,
     * and takes its id as timeId. If that slot is the "定时" one and has a fixTime, its label
     * becomes, for example, "定时(14:30)" and fixTime is stored.
     */
    private void initTimeList(){
        Boolean isTag= false;
        timeId="";
        for(int i=0;i<mTimeList.size();i++){
            if(!isTag){
                if(mTimeList.get(i).isUserSelected()){
                    mTimeList.get(i).setCheck(true);
                    timeId=mTimeList.get(i).getTimeId()+"";
                    if(mTimeList.get(i).getOptionName().contains("定时")&&!StringUtils.isBlank(mTimeList.get(i).getFixTime())){
                        mTimeList.get(i).setOptionName("定时("+mTimeList.get(i).getFixTime()+")");
                        fixTime=mTimeList.get(i).getFixTime();
                    }
                    isTag=true;
                    setTimeTag(i);
                }else{
                    mTimeList.get(i).setCheck(false);
                }
            }else{
                mTimeList.get(i).setCheck(false);
            }
            // Compared as the string "true", so null or any other value hides the slot grid.
            // Because this runs inside the loop, an empty slot list leaves the grid's visibility
            // as it was.
            if("true".equals(deliVeryRangeBean.getDatas().getIsShowTimeRange())){
                recycleTimeRange.setVisibility(View.VISIBLE);
            }else{
                recycleTimeRange.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Runs on every month load. It clears timeId, so a slot must be picked again before submit,
     * while year, month and day keep the earlier choice. It hides both reminder views and shows
     * the previous-month button only when the server allows it.
     */
    private void setListTime(){
        timeId="";
        if(deliVeryListBean.getDatas().isHasLastMonth()){
            tvLastMouth.setVisibility(View.VISIBLE);
        }else{
            tvLastMouth.setVisibility(View.GONE);
        }
        llTimeTagTop.setVisibility(View.GONE);
        tvTimeTag.setVisibility(View.GONE);
        mList = deliVeryListBean.getDatas().getCalendar();
        // Must run before resetmList: it calls isUserSelected on every element, which would fail
        // on the inserted null cells, and the index it passes to requestTimeRange is read at once
        // from the unpadded list.
        setDefaultToday();
        //判断某天为星期几，补齐前面日期
        String whatWeek=deliVeryListBean.getDatas().getCalendar().get(0).getNcWeek();
        resetmList(whatWeek);
        if(calendarAdapter==null){
            calendarAdapter=new CalendarAdapter(this,mList,this);
        }else{
            calendarAdapter.upData(mList);
        }
        recycleCalendar.setAdapter(calendarAdapter);
    }
    /**
     * Before isChecked is set, the first user-selected day is checked and its slots are requested.
     * Every other cell, and every cell on later calls, is unchecked.
     */
    private void setDefaultToday(){
        //第一次请求时默认选中用户已选的日期
        for(int i=0;i<mList.size();i++) {
            if(!isChecked){
                if(mList.get(i).isUserSelected()){
                    mList.get(i).setCheck(true);
                    isChecked=true;
                    requestTimeRange(i);
                }else{
                    mList.get(i).setCheck(false);
                }
            }else{
                mList.get(i).setCheck(false);
            }
        }
    }
    /**
     * Gives the number of empty cells before day one for a week that starts on Sunday. For
     * example, "星期三" gives 3, so day one lands in the fourth column, while "星期日" or an unmatched
     * name gives 0.
     */
    private void resetmList(String whatWeek){
        int num=0;
        switch (whatWeek){
            case "星期一":
                num=1;
                break;
            case "星期二":
                num=2;
                break;
            case "星期三":
                num=3;
                break;
            case "星期四":
                num=4;
                break;
            case "星期五":
                num=5;
                break;
            case "星期六":
                num=6;
                break;
            case "星期日":
                num=0;
                break;
        }
        // Inserting at index i keeps all padding cells ahead of the real days.
        for(int i=0;i<num;i++) {
            mList.add(i,null);
        }
    }
    /**
     * Seeds both the selected date and the shown month from the server's delivery time, shows the
     * label as year, "年", month, "月", then loads that month's calendar.
     */
    private void setTodayTime() {
        if (todayBean != null) {
            //默认赋值给这三个数
            year = todayBean.getDatas().getDeliTime().getYear();
            month = todayBean.getDatas().getDeliTime().getMonth();
            day = todayBean.getDatas().getDeliTime().getDay();
            showYear = year;
            showMonth = month;
            tvNowDate.setText(year + "年" + month + "月");
            requestDataList(year + "", month + "");
            minDate = year + "年" + month + "月";
            sendTimeDialog=null;
        }
    }

    /**
     * All four branches work the same way. A blank body or a null parse is ignored; a status other
     * than "0" shows errMsg in a toast; status "0" with a non-zero dataStatus does nothing.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(DeliVeryActivity.this.getLocalClassName(),response.get());
            if (what == 0) {
                if (!StringUtils.isBlank(response.get())) {
                    todayBean = JSON.parseObject(response.get(), new TypeReference<TodayBean>() {});
                    if(todayBean != null ){
                        if("0".equals(todayBean.getStatus())){
                            if(todayBean.getDataStatus()==0){
                                // The view update happens in MyHandler.handleMessage, which uses
                                // the same code.
                                myHandler.sendEmptyMessage(0);
                            }
                        }else{
                            MyToastView.MakeMyToast(DeliVeryActivity.this,2,todayBean.getErrMsg());
                        }
                    }
                }
            }  else if (what == 1) {
                //物流列表数据
                if (!StringUtils.isBlank(response.get())) {
                    deliVeryListBean = JSON.parseObject(response.get(), new TypeReference<DeliVeryListBean>() {});
                    if(deliVeryListBean != null ){
                        if("0".equals(deliVeryListBean.getStatus())){
                            if(deliVeryListBean.getDataStatus()==0){
                                myHandler.sendEmptyMessage(1);
                            }
                        }else{
                            MyToastView.MakeMyToast(DeliVeryActivity.this,2,deliVeryListBean.getErrMsg());
                        }
                    }
                }
            }  else if (what == 2) {
                //物流时间范围
                if (!StringUtils.isBlank(response.get())) {
                    deliVeryRangeBean = JSON.parseObject(response.get(), new TypeReference<DeliVeryRangeBean>() {});
                    if(deliVeryRangeBean != null ){
                        if("0".equals(deliVeryRangeBean.getStatus())){
                            if(deliVeryRangeBean.getDataStatus()==0){
                                myHandler.sendEmptyMessage(2);
                            }
                        }else{
                            MyToastView.MakeMyToast(DeliVeryActivity.this,2,deliVeryRangeBean.getErrMsg());
                        }
                    }
                }
            } else if (what == 3) {
                //提交
                if (!StringUtils.isBlank(response.get())) {
                    baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {});
                    if(baseContentBean != null ){
                        if("0".equals(baseContentBean.getStatus())){
                            if(baseContentBean.getDataStatus()==0){
                                // A successful submit closes the screen.
                                finish();
                            }
                        }else{
                            MyToastView.MakeMyToast(DeliVeryActivity.this,2,baseContentBean.getErrMsg());
                        }
                    }
                }
            }
        }
        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Sends each code to its view update. Code 2 first hides all reminder views, so a newly chosen
     * day shows no reminder until initTimeList finds a selected slot that has one.
     */
    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }
        @Override
        public void handleMessage(Message msg, int whichActivity) {
            switch (msg.what) {
                case 0:
                    setTodayTime();
                    break;
                case 1:
                    setListTime();
                    break;
                case 2:
                    tvTimeTag.setVisibility(View.GONE);
                    tvTimeTagTop.setVisibility(View.GONE);
                    llTimeTagTop.setVisibility(View.GONE);
                    setRangeTime();
                    sendTimeDialog=null;
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_last_mouth: //上一月
                setNowData("cut");
                recycleTimeRange.setVisibility(View.GONE);
                break;
            case R.id.tv_next_mouth://下一月
                setNowData("add");
                recycleTimeRange.setVisibility(View.GONE);
                break;
            case R.id.tv_delivery_submit://提交
                if(canPostData()){
                    // Sends the recorded day even if the user has since browsed to another month.
                    postData(year,month,day,timeId);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Stops the submit and opens the picker when the checked slot's getOptionName1 contains "定时"
     * but no fixTime has been chosen. It returns true when no slots have loaded yet (mTimeList is
     * null).
     */
    private boolean canPostData(){
        //当定时没有选时，显示选择时间的弹框
        if(mTimeList!=null){
            for(int i=0;i<mTimeList.size();i++){
                if(mTimeList.get(i).isCheck()&&mTimeList.get(i).getOptionName1().contains("定时")&&StringUtils.isBlank(fixTime)){
                    showPickerView(deliVeryRangeBean.getDatas().getHourMinutes());
                    return false;
                }
            }
        }
        return  true;
    }

    /**
     * Steps the shown month with year rollover: "add" on 2024/12 gives 2025/1, and "cut" on 2024/1
     * gives 2023/12. showYear and showMonth track the shown month only; the selected date is kept.
     */
    public void setNowData(String changeFlag){
        switch (changeFlag) {
            case "add":
                if (showMonth< 12) {
                    showMonth = showMonth + 1;
                } else {
                    showYear = showYear + 1;
                    showMonth = 1;
                }
                break;
            case "cut":
                if (showMonth > 1) {
                    showMonth = showMonth - 1;
                } else {
                    showYear = showYear - 1;
                    showMonth = 12;
                }
                break;
            default:
                break;
        }
        // Only the label and the calendar follow the shown month; the selected date fields do not
        // change.
        tvNowDate.setText(showYear + "年" + showMonth + "月");
        // The code 1 reply rebuilds the calendar and clears timeId through setListTime.
        requestDataList(showYear+"",showMonth+"");
    }
    /**
     * Builds a new dialog on each call; the chosen time comes back through onTimeSelcted.
     */
    private void showPickerView(List<DeliVeryRangeBean.DatasBean.HourMinute> TimeList) {
        sendTimeDialog=new SendTimeDialog(this,TimeList,this);
        sendTimeDialog.show();
    }
    @Override
    public void onTimeSelcted(String mTime){
        fixTime=mTime;
        if(mTimeList.size()>0){
            for(int j=0;j<mTimeList.size();j++){
                if(j==mTimeList.size()-1){
                    if(mTimeList.get(j).getOptionName().contains("定时")){
                        mTimeList.get(j).setOptionName("定时("+mTime+")");
                        timeRangeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

}
