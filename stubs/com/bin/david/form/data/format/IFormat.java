// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable), which the registry does
// not serve. Only the members the app calls; see core/SmartTable.
package com.bin.david.form.data.format;

/** Turns a cell's value into the text shown. */
public interface IFormat<T> {
    String format(T t);
}
