/*
 * Declares an empty abstract class with no fields or methods.
 */
package jp.valdefen.wcat;

public abstract class AbstractPluginBase {
}
