package app.zalletix.presenter.ac;

/**
 * Declares an empty class: no fields, methods or explicit constructor.
 */
public class PromotionModule {
}
