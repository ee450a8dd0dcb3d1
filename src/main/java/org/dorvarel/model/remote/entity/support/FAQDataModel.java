package org.dorvarel.model.remote.entity.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable because FAQGroup holds these as ExpandableGroup items.
 */
public class FAQDataModel implements Parcelable {

    public FAQDataModel() {
    }

    protected FAQDataModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FAQDataModel> CREATOR = new Creator<FAQDataModel>() {
        @Override
        public FAQDataModel createFromParcel(Parcel in) {
            return new FAQDataModel(in);
        }

        @Override
        public FAQDataModel[] newArray(int size) {
            return new FAQDataModel[size];
        }
    };
}
