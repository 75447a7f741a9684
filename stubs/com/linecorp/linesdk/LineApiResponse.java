package com.linecorp.linesdk;

/** Part of the LINE SDK stand-in (a sign-in service, not rebuilt): the answer of an API call. */
public final class LineApiResponse<R> {
	private final LineApiResponseCode responseCode;
	private final R responseData;

	private LineApiResponse(LineApiResponseCode responseCode, R responseData) {
		this.responseCode = responseCode;
		this.responseData = responseData;
	}

	public static <T> LineApiResponse<T> createAsSuccess(T responseData) {
		return new LineApiResponse<T>(LineApiResponseCode.SUCCESS, responseData);
	}

	public static <T> LineApiResponse<T> createAsError(LineApiResponseCode responseCode) {
		return new LineApiResponse<T>(responseCode, null);
	}

	public boolean isSuccess() {
		return responseCode == LineApiResponseCode.SUCCESS;
	}

	public LineApiResponseCode getResponseCode() {
		return responseCode;
	}

	public R getResponseData() {
		return responseData;
	}
}
