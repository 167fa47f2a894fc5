// Replacement of the app's server for local runs and tests: coach endpoints.
package edriver.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Coaches. A coach's user uid is its trainerinfoid (the app asks coach data with either).
 */
final class CoachApi {

	static final String COACH_DETAIL_BEAN = "trainerinfoid hourprice trainerage trainerattrid trainerlevel language"
			+ " languageid driveregdate trainregdate check servicearea serviceareaid drivingyears traintype gradesno"
			+ " trainno onduty companyinfo commentcount lon lat trainercount commentsum characteristics"
			+ " negativefeedback praise selfevaluating successfulcases";

	private CoachApi() {
	}

	static void register(Map<String, Api> apis) {
		apis.put("getCoachDeail", new Api() {
			public String call(Req req, Store store) {
				JSONObject coach = store.find("coaches", "trainerinfoid", req.getInt("trainerinfoid"));
				if (coach == null) {
					return Msg.ok(Msg.list(), 0, "没有该教练");
				}
				return Msg.ok(Msg.list(Msg.pick(coach, COACH_DETAIL_BEAN)), 1, "");
			}
		});
	}
}
