/*
 * Wraps a varargs list so its values can be fetched by position.
 */
package com.solrirel.doooer.common;

public class ArgsHolder {

    private final Object[] values;

    public ArgsHolder(Object... values){

        this.values = values;
    }

    public Object get(int index){

        return values[index];
    }
}
