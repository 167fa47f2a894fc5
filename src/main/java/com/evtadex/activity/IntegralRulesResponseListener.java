/*
 * Fills the rules screen of ActivityIntegralRules from the server reply. It parses the envelope,
 * stores the list of IntegralRulesBean on the activity, and writes the first bean's seven reward
 * values into their TextViews. Parse and view failures are printed. The progress dialog is
 * cancelled on every way out of the try.
 */
package com.evtadex.activity;

import android.widget.TextView;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.IntegralRulesBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

class IntegralRulesResponseListener implements Response.Listener<String> {
	final ActivityIntegralRules activity;
	
	@Override
	public void onResponse(String response) {
	    handleIntegralRules(response);
	}
	
	IntegralRulesResponseListener(ActivityIntegralRules activity) {
	    this.activity = activity;
	}
	
	public void handleIntegralRules(String responseStr) {
	    // 记录服务端返回的信息
        App.getInstance().logger.log(responseStr);
        
        
        try {
        	MsgBean msg = FastJsonUtils.getSingleBean(responseStr, MsgBean.class);
        	// An unverified reply leaves rules, rulesBean and all seven labels as they were.
        	if (msg.verification) {
        		// 取得api返回的数据
				activity.rules = FastJsonUtils.getBeanList(msg.data, IntegralRulesBean.class);
				// A null or empty list returns here; the dialog is still cancelled in the finally
				// block.
				if(activity.rules == null || activity.rules.size() == 0){
					return;
				}
				// Only the first bean is shown; any later entries stay in rules unused. Each label
				// wraps its value in a fixed prefix and suffix, so commentrevert 5 reads 评论赠送5积分.
				activity.rulesBean = (IntegralRulesBean) activity.rules.get(0);
				((TextView)activity.findViewById(R.id.commentrevert)).setText("评论赠送"+activity.rulesBean.commentrevert+"积分");
				((TextView)activity.findViewById(R.id.registerrevert)).setText("注册赠送"+activity.rulesBean.registerrevert+"积分");
				((TextView)activity.findViewById(R.id.rechargeRevert)).setText("充值赠送"+activity.rulesBean.rechargeRevert+"积分");
				((TextView)activity.findViewById(R.id.recommendRevert)).setText("推荐人赠送"+activity.rulesBean.recommendRevert+"积分");
				((TextView)activity.findViewById(R.id.shareorderRevert)).setText("晒单赠送"+activity.rulesBean.shareorderRevert+"积分");
				((TextView)activity.findViewById(R.id.fristloginRevert)).setText("每日首次登录赠送"+activity.rulesBean.fristloginRevert+"积分");
				((TextView)activity.findViewById(R.id.surveyRevert)).setText("参与用户调查赠送"+activity.rulesBean.surveyRevert+"积分");
        	}
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        	// The cancel sits in the finally, so it runs on every path out of the try.
        	if (activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        }
        
	}
}
