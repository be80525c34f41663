package app.zalletix.presenter.address;

/**
 * Declares an empty class: no fields, methods or explicit constructor.
 */
public class SaveAddressModule {
}
