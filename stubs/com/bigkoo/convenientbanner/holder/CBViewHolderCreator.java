// Replaces ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: makes a Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
