/*
 * The e-content calls of the school API (Retrofit 1), paths /api/<name>.
 */
package com.bravonia.madhavvidhyasankul.api;

public interface eContentWebApi {
}
