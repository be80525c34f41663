/*
 * Holds a balance as a string; a getter exists but no setter.
 */
package app.zalletix.entity.resulte;

/**
 * 储值余额
 */
public class BalanceResultEntity {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
