package com.sollelor.fileminer.recovery.ui.main.doc.readDoc;

/**
 * The host of ReadDocFragment's sheet tabs: PageClickListener reaches the fragment's presenter
 * through it.
 */
public final class ReaderAdapterListener {
    public final ReadDocFragment fragment;

    public ReaderAdapterListener(ReadDocFragment fragment) {
        this.fragment = fragment;
    }
}
