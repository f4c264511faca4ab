/*
 * Holds a fixed catalog of ErrorMeta constants, each pairing a numeric error code with a Chinese
 * message template. As interface fields they are implicitly public, static and final, and are
 * built once when the interface is initialized. Codes are grouped by area: 2000xx business, 2001xx
 * encryption, 2002xx API, and 1000xxx general, validation, account, database and type errors, with
 * 0 for success and -1 as the catch-all unknown error. Some templates carry %d or %s placeholders,
 * so the arguments supplied for them must match in number and kind.
 */
package esign.utils.exception.impl;

import esign.utils.exception.collector.meta.ErrorMeta;

/**
 * 错误码及错误信息定义
 *
 */
public interface ErrorCatalog {
    /**
     * Code 0 carries the success text, which keeps it apart from every other entry, since all the
     * codes below are nonzero.
     */
    ErrorMeta errorMeta0         = new ErrorMeta(0, "成功");

    // 业务异常
    ErrorMeta errorMeta200001    = new ErrorMeta(200001, "验证失败");
    /**
     * Business codes are not contiguous: after 200013 the next one is 200031, so the next free
     * number cannot be found by counting entries, and nothing here checks that codes are unique.
     */
    ErrorMeta errorMeta200002    = new ErrorMeta(200002, "没有签名印章");
    /**
     * Under java.util.Formatter rules the %d specifier needs an integral argument such as an
     * Integer or Long; a String passed there would raise IllegalFormatConversionException when the
     * template is formatted.
     */
    ErrorMeta errorMeta200003    = new ErrorMeta(200003, "PDF签名失败: %d");
    ErrorMeta errorMeta200004    = new ErrorMeta(200004, "保存签名文档失败");
    ErrorMeta errorMeta200005    = new ErrorMeta(200005, "异常印章格式");
    ErrorMeta errorMeta200006    = new ErrorMeta(200006, "关键字不存在");
    /**
     * The %s specifier accepts any object through its string form, so a file path or name fits
     * here; a null argument prints as "null".
     */
    ErrorMeta errorMeta200007    = new ErrorMeta(200007, "文件不存在:%s");
    ErrorMeta errorMeta200008    = new ErrorMeta(200008, "没有权限调用此接口:%s");
    /**
     * Like 200003, this template holds %d, so the detail argument must be numeric, not text.
     */
    ErrorMeta errorMeta200009    = new ErrorMeta(200009, "上传到OSS失败:%d");
    ErrorMeta errorMeta200010    = new ErrorMeta(200010, "OSS-Key不应为空");
    ErrorMeta errorMeta200011    = new ErrorMeta(200011, "OSS服务器异常");
    ErrorMeta errorMeta200012    = new ErrorMeta(200012, "异常的文件流");
    ErrorMeta errorMeta200013    = new ErrorMeta(200013, "文件创建失败:%s");

    ErrorMeta errorMeta200031    = new ErrorMeta(200031, "更新菜单参数错误");
    ErrorMeta errorMeta200032    = new ErrorMeta(200032, "查找菜单信息失败");
    ErrorMeta errorMeta200033    = new ErrorMeta(200033, "保存菜单信息失败");
    ErrorMeta errorMeta200034    = new ErrorMeta(200034, "删除菜单失败");
    ErrorMeta errorMeta200035    = new ErrorMeta(200035, "菜单ID已存在,请更改后重试");
    ErrorMeta errorMeta200036    = new ErrorMeta(200036, "保存角色信息失败");
    ErrorMeta errorMeta200037    = new ErrorMeta(200037, "删除角色信息失败,检查是否有角色关联");
    ErrorMeta errorMeta200038    = new ErrorMeta(200038, "保存账户信息失败");
    ErrorMeta errorMeta200039    = new ErrorMeta(200039, "删除账户信息失败");
    ErrorMeta errorMeta200040    = new ErrorMeta(200040, "查找账户信息失败");
    ErrorMeta errorMeta200041    = new ErrorMeta(200041, "查找角色信息失败");
    ErrorMeta errorMeta200042    = new ErrorMeta(200042, "删除账户角色关联信息失败");
    ErrorMeta errorMeta200043    = new ErrorMeta(200043, "保存账户角色关联信息失败");
    /**
     * Duplicate account (200044) and duplicate business ID (200045) are separate codes, so the two
     * conflicts can be told apart by code alone.
     */
    ErrorMeta errorMeta200044    = new ErrorMeta(200044, "账户已存在");
    ErrorMeta errorMeta200045    = new ErrorMeta(200045, "业务ID已存在");
    ErrorMeta errorMeta200046    = new ErrorMeta(200046, "原密码错误");
    ErrorMeta errorMeta200047    = new ErrorMeta(200047, "业务ID不存在");
    ErrorMeta errorMeta200048    = new ErrorMeta(200048, "登录失效");
    /**
     * Numbering jumps from 200048 to 200050; 200049 is not defined in this catalog.
     */
    ErrorMeta errorMeta200050    = new ErrorMeta(200050, "用户或企业法人归属地非法");
    ErrorMeta errorMeta200051    = new ErrorMeta(200051, "注册类型不合法");
    ErrorMeta errorMeta200052    = new ErrorMeta(200052, "代理人注册时，代理人姓名和身份证号不能为空");
    ErrorMeta errorMeta200053    = new ErrorMeta(200053, "法人注册时，法人姓名和身份证号不能为空");
    ErrorMeta errorMeta200054    = new ErrorMeta(200054, "组织机构代码证或社会统一信用代码格式错误");
    /**
     * The %d receives the timestamp service's numeric error code; for example, 3 renders with 3
     * after the colon.
     */
    ErrorMeta errorMeta200055    = new ErrorMeta(200055, "时间戳服务响应验证失败,错误码:%d");
    ErrorMeta errorMeta200056    = new ErrorMeta(200056, "时间戳服务令牌不存在");
    ErrorMeta errorMeta200057    = new ErrorMeta(200057, "时间戳服务器未配置");
    ErrorMeta errorMeta200058    = new ErrorMeta(200058, "获取时间戳失败");
    ErrorMeta errorMeta200059    = new ErrorMeta(200059, "时间戳格式异常");
    ErrorMeta errorMeta200060    = new ErrorMeta(200060, "时间戳记录不存在");
    ErrorMeta errorMeta200061    = new ErrorMeta(200061, "账户余额不足");
    ErrorMeta errorMeta200062    = new ErrorMeta(200062, "时间戳解析异常");
    ErrorMeta errorMeta200063    = new ErrorMeta(200063, "印章模板策略不匹配");

    // 加密服务异常
    ErrorMeta errorMeta200100    = new ErrorMeta(200100, "加密服务算法异常");
    ErrorMeta errorMeta200101    = new ErrorMeta(200101, "加密密钥异常");
    ErrorMeta errorMeta200102    = new ErrorMeta(200102, "加密失败");
    ErrorMeta errorMeta200103    = new ErrorMeta(200103, "解密失败");
    ErrorMeta errorMeta200104    = new ErrorMeta(200104, "签名失败");
    /**
     * This has the same text as 200001 ("verification failed") under a different code, so only the
     * code, not the message, shows whether a business check or a cryptographic check failed.
     */
    ErrorMeta errorMeta200105    = new ErrorMeta(200105, "验证失败");
    ErrorMeta errorMeta200106    = new ErrorMeta(200106, "系统访问密钥未配置");
    ErrorMeta errorMeta200107    = new ErrorMeta(200107, "用户访问密钥(RSA公钥)未配置");
    ErrorMeta errorMeta200108    = new ErrorMeta(200108, "用户访问密钥未配置");
    ErrorMeta errorMeta200109    = new ErrorMeta(200109, "PKCS7签名格式异常");

    // API服务
    ErrorMeta errorMeta200200    = new ErrorMeta(200200, "项目ID必填");
    ErrorMeta errorMeta200201    = new ErrorMeta(200201, "请求签名必填");

    // 一般异常
    ErrorMeta errorMeta1000001   = new ErrorMeta(1000001, "内部服务错误");

    /**
     * Together with 1000001 this forms a pair with the same text, without and with a %s detail.
     * The same pattern holds for 1000021/1000022, 1000082/1000083 and 1000252/1000254.
     */
    ErrorMeta errorMeta1000002   = new ErrorMeta(1000002, "内部服务错误:%s");

    ErrorMeta errorMeta1000010   = new ErrorMeta(1000010, "外部服务错误");

    /**
     * This template takes two arguments in order, an integer for %d and then an object for %s; for
     * example, 502 and "timeout" give "外部服务错误:502, timeout".
     */
    ErrorMeta errorMeta1000011   = new ErrorMeta(1000011, "外部服务错误:%d, %s");

    ErrorMeta errorMeta1000012   = new ErrorMeta(1000012, "外部服务网络错误:%d");

    ErrorMeta errorMeta1000013   = new ErrorMeta(1000013, "功能未实现");

    ErrorMeta errorMeta1000014   = new ErrorMeta(1000014, "输入不能为空");

    /**
     * The %s is the subject of the sentence, so an argument of "姓名" yields "姓名不能为空" (name cannot
     * be empty).
     */
    ErrorMeta errorMeta1000015   = new ErrorMeta(1000015, "%s不能为空");

    ErrorMeta errorMeta1000016   = new ErrorMeta(1000016, "文件过大");

    ErrorMeta errorMeta1000017   = new ErrorMeta(1000017, "配置未设置");

    ErrorMeta errorMeta1000018   = new ErrorMeta(1000018, "无法获取servlet");

    ErrorMeta errorMeta1000019   = new ErrorMeta(1000019, "不支持的字符集:%s");

    ErrorMeta errorMeta1000020   = new ErrorMeta(1000020, "参数类型不匹配");

    ErrorMeta errorMeta1000021   = new ErrorMeta(1000021, "缺少参数");

    ErrorMeta errorMeta1000022   = new ErrorMeta(1000022, "缺少参数: %s");

    ErrorMeta errorMeta1000023   = new ErrorMeta(1000023, "配置文件缺少设置");

    ErrorMeta errorMeta1000024   = new ErrorMeta(1000024, "不支持的图像格式");

    ErrorMeta errorMeta1000025   = new ErrorMeta(1000025, "模块未初始化");

    /**
     * The %s describes the parameter or range that was violated.
     */
    ErrorMeta errorMeta1000026  = new ErrorMeta(1000026, "参数范围异常: %s");

    ErrorMeta errorMeta1000027  = new ErrorMeta(1000027, "参数异常");

    // 参数合法性异常
    ErrorMeta errorMeta1000051   = new ErrorMeta(1000051, "错误的证件号码格式");

    ErrorMeta errorMeta1000052   = new ErrorMeta(1000052, "错误的组织机构代码格式");

    ErrorMeta errorMeta1000053   = new ErrorMeta(1000053, "错误的统一社会信用代码格式");

    ErrorMeta errorMeta1000054   = new ErrorMeta(1000054, "错误的银行卡号格式");

    ErrorMeta errorMeta1000055   = new ErrorMeta(1000055, "错误的手机号码格式");

    ErrorMeta errorMeta1000056   = new ErrorMeta(1000056, "参数：%s超过数据长度最大值");

    ErrorMeta errorMeta1000081   = new ErrorMeta(1000081, "错误的URL格式");

    ErrorMeta errorMeta1000082   = new ErrorMeta(1000082, "错误的IPv4格式");

    /**
     * This is the detailed twin of 1000082 and appends the rejected address through %s.
     */
    ErrorMeta errorMeta1000083  = new ErrorMeta(1000083, "错误的IPv4格式: %s");

    ErrorMeta errorMeta1000100   = new ErrorMeta(1000100, "用户名或密码错误");

    ErrorMeta errorMeta1000101  = new ErrorMeta(1000101, "用户信息不存在");

    ErrorMeta errorMeta1000102  = new ErrorMeta(1000102, "当前用户不存在任何权限");

    /**
     * The text is close to 200048 (login expired), but this is a separate code in the general
     * range, and the two are told apart by number only.
     */
    ErrorMeta errorMeta1000103  = new ErrorMeta(1000103, "用户登录失效");

    ErrorMeta errorMeta1000104  = new ErrorMeta(1000104, "用户不存在");

    ErrorMeta errorMeta1000105  = new ErrorMeta(1000105, "证书不存在");

    ErrorMeta errorMeta1000106  = new ErrorMeta(1000106, "账户与证书不匹配");

    ErrorMeta errorMeta1000107  = new ErrorMeta(1000107, "验证码失效");

    /**
     * The message states the password rule (8 to 16 characters with at least two of digits,
     * letters and symbols); the rule is not enforced here, so if the rule changes this text must
     * change with it.
     */
    ErrorMeta errorMeta1000108  = new ErrorMeta(1000108, "请输入长度8~16位且至少包含数字、字母、字符两种");

    ErrorMeta errorMeta1000109  = new ErrorMeta(1000109, "项目无权限访问该文档");

    ErrorMeta errorMeta1000110  = new ErrorMeta(1000110, "认证码无效");

    ErrorMeta errorMeta1000111  = new ErrorMeta(1000111, "项目无权限");

    ErrorMeta errorMeta1000112  = new ErrorMeta(1000112, "项目签名验证失败");

    ErrorMeta errorMeta1000113  = new ErrorMeta(1000113, "账号信息不完整");

    ErrorMeta errorMeta1000220   = new ErrorMeta(1000220, "数据库连接错误,请检查基础配置");

    ErrorMeta errorMeta1000221  = new ErrorMeta(1000221, "数据库未初始化");

    ErrorMeta errorMeta1000222  = new ErrorMeta(1000222, "数据库配置不完整");

    ErrorMeta errorMeta1000223  = new ErrorMeta(1000223, "数据重复");

    ErrorMeta errorMeta1000250  = new ErrorMeta(1000250, "未知类型: %s");

    ErrorMeta errorMeta1000251  = new ErrorMeta(1000251, "类类型不匹配: %s");

    ErrorMeta errorMeta1000252  = new ErrorMeta(1000252, "数据格式异常");

    ErrorMeta errorMeta1000253  = new ErrorMeta(1000253, "类型实例化失败");

    ErrorMeta errorMeta1000254  = new ErrorMeta(1000254, "数据格式异常: %s");

    /**
     * The two %s specifiers are filled in order, expected type first and supplied type second; for
     * example, "String" then "Integer".
     */
    ErrorMeta errorMeta1000255  = new ErrorMeta(1000255, "类类型不匹配. 必须为:%s, 输入:%s");

    /**
     * Rejection for not being on the whitelist (1000256) and a missing whitelist configuration
     * (1000257) are distinct codes within the 10002xx group.
     */
    ErrorMeta errorMeta1000256   = new ErrorMeta(1000256, "非白名单拒绝接入");

    ErrorMeta errorMeta1000257   = new ErrorMeta(1000257, "白名单未配置");

    // 未知异常
    ErrorMeta errorMetaNeg1     = new ErrorMeta(-1, "未知错误");
}
