/*
 * Empty class with no fields, methods or constructor of its own.
 */
package app.zalletix.zpage.login.imagesafe.model;

public class CaptchaGetIt {
}
