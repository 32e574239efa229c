/*
 * Holds the flavor keys as public string constants that code can compare against a flavor name.
 * Each key is a distinct literal, and several differ only by a suffix, such as uc and uc_dj, oppo
 * and oppo_dj, or haodong, haodong_quick and haodong_v1_0_25.
 */
package jedi.cabbagesdk.module.conf;

/**
 * Values are lowercase flavor keys. The module's BuildConfig.FLAVOR, "xiaoyou_taptap", is none of them.
 * Constant names vary in case, but every value is lowercase, so compare the values, not the names.
 */
public class CabbageProductFlavors {
	/**
	 * These are compile-time constants, so Java copies their values into any class that reads
	 * them; after changing a value, recompile those classes. Compare keys with equals(), because a
	 * prefix test such as startsWith(uc) would also accept uc_dj.
	 */
	public final static String huchi_newui="huchi_newui";
	public final static String caohua_v2="caohua_v2";
	public final static String caohua="caohua";
	public final static String ewan="ewan";
	public final static String ss = "ss";
	public final static String shoumeng207 = "shoumeng207";
	public final static String m4399 = "m4399";
	public final static String mianyou = "mianyou";
	public final static String bilibili ="bilibili";
	public final static String samsung ="samsung";
	public final static String samsung_new ="samsung_new";
	public final static String vivo="vivo";
	public final static String oppo ="oppo";
	public final static String oppo_dj ="oppo_dj";
	public final static String lenovo="lenovo";
	/**
	 * Here the name is uppercase and the value is the lowercase huawei_v650, so code that builds
	 * the name from the value by case must use the value, not the name.
	 */
	public final static String HUAWEI_V650="huawei_v650";
	public final static String chanmeng ="chanmeng";
	public final static String nubia = "nubia";
	public final static String qiangwan = "qiangwan";
	public final static String amigo = "amigo";
	public final static String shoumeng = "shoumeng";
	public final static String kuku = "kuku";
	public final static String guopan = "guopan";
	public final static String coolpad = "coolpad";
	public final static String haodong = "haodong";
	public final static String haodong_quick = "haodong_quick";
	public final static String haodong_v1_0_25 = "haodong_v1_0_25";
	public final static String qihoo = "qihoo";
	public final static String mzw = "mzw";
	public final static String guaimao = "guaimao";
	public final static String mj = "mj";
	public final static String wanzi = "wanzi";
	public final static String mumu = "mumu";
	public final static String yehua = "yehua";
	public final static String meizu = "meizu";
	public final static String ty = "ty";
	public final static String leidian = "leidian";
	public final static String momoyu = "momoyu";
	public final static String ss_v2 = "ss_v2";
	public final static String yyb = "yyb";
	/**
	 * HONOR, HUCHI, TAPTAP, JOLO, YOUWANG and XIAOYOU_INTINY follow the same pattern, with an
	 * uppercase name and a lowercase value.
	 */
	public final static String HONOR = "honor";
	public final static String HUCHI = "huchi";
	public final static String uc = "uc";
	public final static String uc_dj = "uc_dj";
	public final static String TAPTAP = "taptap";
	public final static String huluxia_v1 = "huluxia_v1";
	public final static String JOLO = "jolo";
	public final static String YOUWANG = "youwang";
	public final static String yunqi="yunqi";
	public final static String yeshen="yeshen";
	public final static String XIAOYOU_INTINY="xiaoyou_intiny";
	public final static String wanka="wanka";
	public final static String xiaomi="xiaomi";
}
