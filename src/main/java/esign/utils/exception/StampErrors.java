/*
 * Declares the stamp error codes, 830000-830013, as interface constants whose messages give
 * length, font and layout limits for template stamps.
 */
package esign.utils.exception;

import esign.utils.exception.collector.meta.ErrorMeta;

public interface StampErrors {

	ErrorMeta ERROR_830000 = new ErrorMeta(830000, "不支持2个字符以下的模板印章");
	/**
	 * Says the same 18-character limit as 830004, one with digits and one with Chinese numerals,
	 * so both numbers mean the same case.
	 */
	ErrorMeta ERROR_830001 = new ErrorMeta(830001, "不支持18个字符以上的模板印章");
	ErrorMeta ERROR_830002 = new ErrorMeta(830002, "不支持的个人印章描述信息字符长度");
	ErrorMeta ERROR_830003 = new ErrorMeta(830003, "企业印章环绕文字不能为空");
	ErrorMeta ERROR_830004 = new ErrorMeta(830004, "不支持十八个字以上的模板印章");
	ErrorMeta ERROR_830005 = new ErrorMeta(830005, "不支持该名字长度的方形模板印章");
	ErrorMeta ERROR_830006 = new ErrorMeta(830006, "不支持六十字以上的企业模板印章");
	ErrorMeta ERROR_830007 = new ErrorMeta(830007, "企业模板印章二十五字以上不支持横向文或下弦文");
	ErrorMeta ERROR_830008 = new ErrorMeta(830008, "企业模板印章不支持八个字以上的横向文");
	ErrorMeta ERROR_830009 = new ErrorMeta(830009, "企业模板印章不支持十五字以上的下弦文");
	ErrorMeta ERROR_830010 = new ErrorMeta(830010, "字体拓展包不存在，请先获取拓展包并置于sdk同级目录下");
	ErrorMeta ERROR_830011 = new ErrorMeta(830011, "加载印章字体失败");
	/**
	 * This 1-40 character range differs from the 2-18 and 60-character limits above, so each code
	 * marks its own stamp rule.
	 */
	ErrorMeta ERROR_830012 = new ErrorMeta(830012, "只支持长度1-40个字的模板印章");
	ErrorMeta ERROR_830013 = new ErrorMeta(830013, "只支持10号以上字体大小");
}
