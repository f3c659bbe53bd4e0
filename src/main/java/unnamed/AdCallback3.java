/*
 * Reports an outcome by handing a BooleanCallback to onSuccess or onFailure.
 */
package unnamed;

public interface AdCallback3 {
    void onSuccess(BooleanCallback response);

    void onFailure(BooleanCallback response);
}
