/*
 * An empty public class that declares no members at all.
 */
package app.zalletix.presenter.platinum;

public class DistrictVipModule {
}
