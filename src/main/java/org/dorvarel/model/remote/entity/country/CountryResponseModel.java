package org.dorvarel.model.remote.entity.country;

public class CountryResponseModel {
}
