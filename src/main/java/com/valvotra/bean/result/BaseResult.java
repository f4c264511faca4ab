/*
 * Base result carrying an error code, a flag for whether that code is meant for the caller, and a
 * message. A new instance means success: code 0, errShow false and msg "成功".
 */
package com.valvotra.bean.result;

import esign.utils.bean.Result;

/**
 * 返回错误结果基础类
 */

public class BaseResult implements Result {

	private int errCode = 0;
    /**
     * 用来标记errCode，是否属于返回给调用端的code,true=属于，false=不属于内部
     */
	private boolean errShow = false;
    /**
     * 错误信息说明(服务端返回，用于客户端展示用)
     */
	private String msg = "成功";

	public BaseResult(){}
	/**
	 * Copies all three fields from another result through the setters, and a null argument throws
	 * NullPointerException.
	 */
	public BaseResult(BaseResult result){
		setErrCode(result.getErrCode());
		setErrShow(result.isErrShow());
		setMsg(result.getMsg());
	}
	@Override
	public int getErrCode() {
		return errCode;
	}
	@Override
	public Result setErrCode(int errCode) {
		this.errCode = errCode;
		return this;
	}
	@Override
	public boolean isErrShow() {
		return errShow;
	}
	@Override
	public Result setErrShow(boolean errShow) {
		this.errShow = errShow;
		return this;
	}

	@Override
	public String getMsg() {
		return msg;
	}
	@Override
	public Result setMsg(String msg) {
		this.msg = msg;
		return this;
	}

}
