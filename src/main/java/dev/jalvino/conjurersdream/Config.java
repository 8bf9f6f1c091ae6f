/*
 * Empty class; it declares no settings, fields or methods.
 */
package dev.jalvino.conjurersdream;

public class Config {

}
