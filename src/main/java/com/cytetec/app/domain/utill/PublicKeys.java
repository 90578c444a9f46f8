/*
 * Collects string constants that serve as shared keys, so code that stores a value and code that
 * reads it use the same text.
 */
package com.cytetec.app.domain.utill;

public class PublicKeys {
    /**
     * The key text is "totalWights", so values are found under that spelling; refer to it only
     * through this constant.
     */
    public static final String TOTALWEIGHTS = "totalWights";
    public static final String MODE = "mode";
    public static final String STUDENT = "student";
    public static final String BEHAVIOR = "Behavior";
    public static final String STUDENTID = "studentid";
    public static final String GRADECATEGORY = "gradecategory";
    public static final String GRADABLEITEM = "gradableitem";
    public static final String GRADABLEITEMID = "gradableitemid";
    public static final String ISPREMIUM = "mIsPremium";
    public static final String AUTODISTRIBUTED = "autoDitributed";
    public static final String CALCULATIONMODE = "calculationMode";
    public static final String CLASSROOM ="classroom";
    public static final String PURCHASEMODEL = "purchaseModel";
}
