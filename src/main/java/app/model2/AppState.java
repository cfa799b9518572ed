/*
 * Mutable holder for a screen's category, filter, sort mode, options and metadata, all exposed as
 * public fields. Each getter first calls the matching init method, which replaces a null filter,
 * options or metadata object with a fresh default before reading from it. Category and sortMode
 * get no such default.
 */
package app.model2;

import app.meta.MetaData;

public final class AppState {

    public Category  category;
	public FilterState filter;
    public short     sortMode;
    public Options options;
    public MetaData meta;

    public void initFilter() { if (filter == null) filter = new FilterState(); }
    public void initOptions() { if (options == null) options = new Options(); }
    /**
     * New metadata starts with flags set to -1, so getMetaFlags returns -1 until something changes
     * it.
     */
    public void initMeta() {if (meta == null){meta = new MetaData();meta.flags=-1;}}

    public short getDepthLimit()  { initOptions(); return options.depth.value;  }
    public short getSizeLimit() { initOptions();   return options.size.value;   }
    public short getDateLimit() { initOptions();   return options.date.value;   }
    public short getTypeLimit() { initOptions();   return options.type.value;     }
    public byte getMetaFlags(){initMeta();return meta.flags;}

    public short getFilterMin()  { initFilter(); return filter.min; }
    public short getFilterMax()  { initFilter(); return filter.max; }
    public short getFilterStep() { initFilter(); return filter.step; }
    public boolean isFilterActive() {
        initFilter();
        return filter.enabled || filter.min == 5 || filter.step == 3;
    }
}
