/*
 * Declares the sign-task error codes, all in the 600001-600013 range, as interface constants with
 * Chinese messages covering input, certificate, seal image, page, area and PDF password failures.
 */
package esign.utils.exception;

import esign.utils.exception.collector.meta.ErrorMeta;

public interface SignTaskErrors {

	ErrorMeta ERROR_600001 = new ErrorMeta(600001, "待签名信息为空");
	ErrorMeta ERROR_600002 = new ErrorMeta(600002, "待签名信息格式异常");
	ErrorMeta ERROR_600003 = new ErrorMeta(600003, "创建签名域失败");
	ErrorMeta ERROR_600004 = new ErrorMeta(600004, "签名证书不存在");
	ErrorMeta ERROR_600005 = new ErrorMeta(600005, "签名印章图片不存在");
	ErrorMeta ERROR_600006 = new ErrorMeta(600006, "签名页码异常");
	ErrorMeta ERROR_600007 = new ErrorMeta(600007, "签名区域异常");
	ErrorMeta ERROR_600008 = new ErrorMeta(600008, "签名合成失败");
	ErrorMeta ERROR_600009 = new ErrorMeta(600009, "签名域名创建失败");
	ErrorMeta ERROR_600010 = new ErrorMeta(600010, "证明章签名失败");
	ErrorMeta ERROR_600011 = new ErrorMeta(600011, "签名时间戳不在证书有效期内");
	/**
	 * The %s slot holds the detail of a page number beyond the PDF's page count, unlike 600006,
	 * which has no slot.
	 */
	ErrorMeta ERROR_600012 = new ErrorMeta(600012, "签名页码超出pdf总页数: %s");
	ErrorMeta ERROR_600013 = new ErrorMeta(600013, "pdf安全口令错误");
}
