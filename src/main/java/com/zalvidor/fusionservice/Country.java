/*
 * A regulatory country as the service hands it to clients: its display name and its ISO code.
 * It is Parcelable so that IFusionService can send a Country[] to another process, where
 * CREATOR rebuilds each element from the name and code written in that order.
 */
package com.zalvidor.fusionservice;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {

    private final String name;
    private final String code;

    public Country(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source.readString(), source.readString());
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
