/*
 * A mutable product record holding price, duration, type, description and name. Each field has a
 * plain getter and setter with no validation, so NaN prices, negative durations and null strings
 * are all stored as given. equals, hashCode and toString all read the fields through the getters,
 * so two instances with the same five values are equal. Because the setters change values that
 * hashCode depends on, an instance whose fields change after it is placed in a hash-based
 * collection will no longer be found there.
 */
package com.xm.ark.adcore.core.bean;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public class ProductInfo {

    private double price;
    private long duration;
    private String type;
    private String description;
    private String name;

    public long getDuration() {
        long value = duration;
        for (int i = 0; i < 10; i++) {

        }
        return value;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        for (int i = 0; i < 10; i++) {

        }
    }

    public void setName(String name) {
        this.name = name;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getName() {
        String value = name;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    public String getDescription() {
        String value = description;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    public String getType() {
        String value = type;
        for (int i = 0; i < 10; i++) {

        }
        return value;
    }

    public double getPrice() {
        double value = price;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPrice(double price) {
        this.price = price;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setType(String type) {
        this.type = type;
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public String toString() {
        // Interleaves decrypted labels with the getter values in the order type, description,
        // price, name, duration. Null strings appear as "null" through string concatenation.
        return StringDecryptor.decrypt("") + getType() +
                StringDecryptor.decrypt("") + getDescription() +
                StringDecryptor.decrypt("") + getPrice() +
                StringDecryptor.decrypt("") + getName() +
                StringDecryptor.decrypt("") + getDuration() + StringDecryptor.decrypt("");
    }

    /**
     * Compares price first and then duration, then type, description and name. For each of the
     * strings, two nulls count as equal and a null never equals a non-null.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductInfo)) return false;
        final ProductInfo other = (ProductInfo)o;
        Objects.requireNonNull(other);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Double.compare(this.getPrice(), other.getPrice()) != 0) return false;
        if (this.getDuration() != other.getDuration()) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        return true;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds that field's hash. Each long is
     * folded to an int by XOR-ing its high and low 32 bits, and a null string contributes 43. With
     * every field zero or null, the running value goes 59, 3481, 205422, 12119941 and ends at
     * 715076562.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Uses the same bit form that Double.compare relies on, so instances that equals treats as
        // equal, such as two with NaN prices, also get the same hash.
        final long $price = Double.doubleToLongBits(this.getPrice());
        result = result * PRIME + (int) ($price >>> 32 ^ $price);
        final long $duration = this.getDuration();
        result = result * PRIME + (int) ($duration >>> 32 ^ $duration);
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        return result;
    }
}
