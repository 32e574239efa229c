package jedi.cabbagesdk.module.model;

/**
 * 角色成就数据，submitACHV 的参数；本渠道不上报，故无字段
 */
public class CabbageSDKACHV {
}
