// Stand-in for the UnionPay (chinaums) unify pay plugin's request.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
