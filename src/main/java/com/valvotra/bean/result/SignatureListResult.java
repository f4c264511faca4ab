/*
 * A success or error result that also carries a list of SealBean entries; the list stays null
 * until set.
 */
package com.valvotra.bean.result;

import com.valvotra.bean.SealBean;

import java.util.List;

/**
 * 印章列表
 */

public class SignatureListResult extends BaseResult {
    /**
     * 印章列表
     */
	private List<SealBean> signatures;

	public List<SealBean> getSignatures() {
		return signatures;
	}
	public void setSignatures(List<SealBean> signatures) {
		this.signatures = signatures;
	}

}
