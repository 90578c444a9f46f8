/*
 * Request body carrying two string identifiers, which Gson writes under the keys ParseId and
 * OrganizationId. Nothing checks for null, so an unset field is left out or sent as null,
 * depending on how Gson is configured.
 */
package com.cytetec.app.domain.model.network.organization;

import com.google.gson.annotations.SerializedName;

public class OrganizationConfigurationRequest {

    @SerializedName("ParseId")
    private String parseId;

    @SerializedName("OrganizationId")
    private String organizationId;

    public void setParseId(String parseId){
        this.parseId = parseId;
    }

    public String getParseId(){
        return parseId;
    }

    public void setOrganizationId(String organizationId){
        this.organizationId = organizationId;
    }

    public String getOrganizationId(){
        return organizationId;
    }

    @Override
    public String toString(){
        return
                "OrganizationConfigurationRequest{" +
                        "parseId = '" + parseId + '\'' +
                        ",organizationId = '" + organizationId + '\'' +
                        "}";
    }
}
