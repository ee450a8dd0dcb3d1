package org.dorvarel.model.remote.entity.user.homescreen;

public class HomeHotMatchesModel {
}
