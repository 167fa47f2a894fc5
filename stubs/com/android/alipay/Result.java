// Stand-in for the Alipay demo's Result: parses a pay answer "resultStatus={..};memo={..};result={..}".
// toString() is the resultStatus (e.g. "9000" paid, "6001" cancelled); getResult() is the memo, or the
// resultStatus when there is no memo.
package com.android.alipay;

public class Result {

	private String resultStatus = "";
	private String memo = "";

	public Result(String raw) {
		if (raw == null) {
			return;
		}
		for (String part : raw.split(";")) {
			int open = part.indexOf("={");
			if (open < 0 || !part.endsWith("}")) {
				continue;
			}
			String key = part.substring(0, open).trim();
			String value = part.substring(open + 2, part.length() - 1);
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("memo")) {
				memo = value;
			}
		}
	}

	public String getResult() {
		return memo.length() > 0 ? memo : resultStatus;
	}

	@Override
	public String toString() {
		return resultStatus;
	}
}
