/*
 * Gson fills the question and answer strings from JSON, and the Parcelable methods copy the same
 * two strings across a Parcel.
 */
package org.dorvarel.model.remote.entity.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One FAQ entry: a question and its answer.
 * Parcelable because FAQGroup holds these as ExpandableGroup items.
 */
public class FAQDataModel implements Parcelable {

    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    /**
     * Gson calls a no-arg constructor when one exists, so parsed instances are built through this
     * one.
     */
    public FAQDataModel() {
    }

    /**
     * Reads question and then answer, the same order writeToParcel writes them; changing the order
     * on only one side would swap the two texts.
     */
    protected FAQDataModel(Parcel in) {
        question = in.readString();
        answer = in.readString();
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract looks up this public static field by name to rebuild single
     * instances and arrays.
     */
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
