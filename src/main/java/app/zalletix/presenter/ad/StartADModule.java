package app.zalletix.presenter.ad;

/**
 * Declares an empty class: no fields, methods or explicit constructor.
 */
public class StartADModule {
}
