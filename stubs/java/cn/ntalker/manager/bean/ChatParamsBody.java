// Stand-in for the Xiaoneng (NTalker) chat SDK's ChatParamsBody: the parameters of one chat.
package cn.ntalker.manager.bean;

public class ChatParamsBody {
    public String templateId;
    public String erpparam;
}
