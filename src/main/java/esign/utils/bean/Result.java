package esign.utils.bean;

/**
 * A call's outcome: an error code (0 for success), whether the caller shows it, and a message.
 */
public interface Result {

	int getErrCode();

	Result setErrCode(int errCode);

	boolean isErrShow();

	Result setErrShow(boolean errShow);

	String getMsg();

	Result setMsg(String msg);
}
