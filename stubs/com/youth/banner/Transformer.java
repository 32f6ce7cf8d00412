// Stand-in for youth Banner: names of page transitions; the stand-in banner switches pictures without one.
package com.youth.banner;

public class Transformer {
    /**
     * Unlike the library, where Default names its page-transformer class, this holds Transformer
     * itself.
     */
    public static final Class<?> Default = Transformer.class;
}
