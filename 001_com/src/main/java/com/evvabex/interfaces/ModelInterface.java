/*
 * A contract for models that expose a name and an integer id.
 */
package com.evvabex.interfaces;

public interface ModelInterface {

    String getName();

    int getId();
}
