/*
 * Handles a course-detail reply. It takes the first course of the returned list, writes its name
 * to the title view, renders its detail as HTML in the web view, then cancels the loading dialog.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.App;

import java.util.List;

class LessionDetailListener implements Listener<String> {
	LessionDetail lessionDetail;

	LessionDetailListener(LessionDetail lessionDetail) {
		this.lessionDetail = lessionDetail;
	}

	@Override
	public void onResponse(final String response) {

		App.getInstance().logger.log(response);
		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			System.out.println(msg.data);
			if (msg.verification) {
				List<TraincourseBean> courses = FastJsonUtils.getBeanList(
						msg.data, TraincourseBean.class);
				// An empty list leaves the title and web view unchanged, and when several courses
				// come back only element 0 is used.
				if (courses.size() > 0) {
					lessionDetail.trainCourse = courses.get(0);
					lessionDetail.titleView.setText(lessionDetail.trainCourse.coursename);
					// With a null base URL and the text/html type, the detail string itself is
					// rendered as a page rather than fetched as a link.
					lessionDetail.webView.loadDataWithBaseURL(null,
							lessionDetail.trainCourse.coursedetail, "text/html",
							"utf-8", null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (lessionDetail.loadingDialog.isShowing()
				&& null != lessionDetail.loadingDialog) {
			lessionDetail.loadingDialog.cancel();
		}
	}

}
